package com.obratix.android.helper;

import android.app.Activity;

/**
 * Saves logins and auths into the stores.
 */
public class ActivityHelper {
    private static final ActivityHelper instance = new ActivityHelper();
    private Activity activity;

    public static ActivityHelper getInstance() {
        return instance;
    }

    public ActivityHelper init(Activity activity) {
        this.activity = activity;
        return this;
    }
}
