/*
 * Holds the Resources and package name that the resource-id classes read in their static lookups;
 * init must run before any of those classes loads.
 */
package com.obratix.android.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceHelper {
    public static Resources resources;
    public static Resources lookup;
    static String packageName;

    public static void init(Context context) {
        resources = context.getResources();
        lookup = resources;
        packageName = context.getPackageName();
    }
}
