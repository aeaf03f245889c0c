package com.obratix.android.utils;

import android.view.View;
import android.widget.ImageButton;

/**
 * Hides a clear button when the field it listens on loses focus. Gaining focus changes nothing:
 * typing (TextChangeListener) or touching the field (TouchClearListener) shows the button.
 */
public class FocusClearListener implements View.OnFocusChangeListener {
    private final ImageButton clearButton;

    public FocusClearListener(ImageButton clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            clearButton.setVisibility(View.GONE);
        }
    }
}
