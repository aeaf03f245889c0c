package com.obratix.android.utils;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceHelper {
    public static Resources resources;
    static String packageName;

    /**
     * Must run before any of AnimRes, AttrRes or ColorRes is first touched. Their static fields
     * read these values at class load and fail if resources is still null.
     */
    public static void init(Context context) {
        resources = context.getResources();
        packageName = context.getPackageName();
    }
}
