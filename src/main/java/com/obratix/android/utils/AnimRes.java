/*
 * Resolves the app's anim resource ids by name at run time through ResourceHelper, once, when this
 * class is first initialized. ResourceHelper.init must already have run, or the first lookup fails
 * on a null Resources. A name with no matching anim resource gives 0.
 */
package com.obratix.android.utils;

public final class AnimRes {
    /**
     * Must stay above the lookups: Java runs static initializers in textual order, so a field
     * placed before this one would read it as null.
     */
    private static String resourceType = "anim";

    public static int obratix_animate_progress = ResourceHelper.resources.getIdentifier("obratix_animate_progress",
            resourceType, ResourceHelper.packageName);
    public static int obratix_from_left = ResourceHelper.resources.getIdentifier("obratix_from_left", resourceType,
            ResourceHelper.packageName);
    public static int obratix_from_right = ResourceHelper.resources.getIdentifier("obratix_from_right",
            resourceType, ResourceHelper.packageName);
    public static int obratix_loading = ResourceHelper.resources.getIdentifier("obratix_loading", resourceType,
            ResourceHelper.packageName);
    public static int obratix_to_left = ResourceHelper.resources.getIdentifier("obratix_to_left", resourceType,
            ResourceHelper.packageName);
    public static int obratix_to_right = ResourceHelper.resources.getIdentifier("obratix_to_right", resourceType,
            ResourceHelper.packageName);
    public static int obratix_from_top = ResourceHelper.resources.getIdentifier("obratix_from_top", resourceType,
            ResourceHelper.packageName);
    public static int obratix_to_top = ResourceHelper.resources.getIdentifier("obratix_to_top", resourceType,
            ResourceHelper.packageName);

}
