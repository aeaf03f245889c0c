package com.obratix.android.helper;

import android.app.Activity;

/**
 * Runs the tasks of the task package for the screens.
 */
public class ContextHelper {
    private static final ContextHelper instance = new ContextHelper();
    private Activity activity;

    public static ContextHelper getInstance() {
        return instance;
    }

    public ContextHelper init(Activity activity) {
        this.activity = activity;
        return this;
    }
}
