package com.obratix.android.utils;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Height a ListView needs to show all its rows at once, used to size the popups that hold one.
 */
public class ListHeightUtils {

    /** The rows' measured heights, the dividers between them and the list's padding, in pixels. */
    public static int measureHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = listView.getPaddingTop() + listView.getPaddingBottom();
        if (adapter == null) {
            return height;
        }
        int count = adapter.getCount();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(unspecified, unspecified);
            height += item.getMeasuredHeight();
        }
        if (count > 1) {
            height += listView.getDividerHeight() * (count - 1);
        }
        return height;
    }
}
