package com.obratix.android.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * Shows a field's clear button when the field is touched while it holds text. The touch still goes
 * on to the field.
 */
public class TouchClearListener implements View.OnTouchListener {
    private final EditText editText;
    private final ImageButton clearButton;

    public TouchClearListener(EditText editText, ImageButton clearButton) {
        this.editText = editText;
        this.clearButton = clearButton;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && editText.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
