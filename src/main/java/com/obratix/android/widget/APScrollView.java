package com.obratix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that a form scrolls up when a field low on it takes the focus (the soft keyboard
 * would cover it and the buttons below) and back to the top when the field lets it go.
 */
public class APScrollView extends ScrollView {

    public APScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true: scroll to the end of the content; false: back to the top. */
    public void changeScrollY(boolean toEnd) {
        View content = getChildAt(0);
        if (toEnd && content != null) {
            smoothScrollTo(0, content.getHeight());
        } else {
            smoothScrollTo(0, 0);
        }
    }
}
