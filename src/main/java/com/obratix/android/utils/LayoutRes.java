/*
 * Resolves the layouts the SDK's screens inflate by name, not through generated constants. Each
 * static field asks ResourceHelper.resources for the same name under the "layout" type in
 * ResourceHelper.packageName. The first use of this class runs every lookup at once, so
 * ResourceHelper's resources and packageName must be set before then. If resources is still null,
 * class initialisation fails with an ExceptionInInitializerError. A new layout needs one more
 * field of this same form.
 */
package com.obratix.android.utils;

/**
 * Ids are resolved once by name when the class first loads, and are 0 for any name the package
 * lacks.
 */
public final class LayoutRes {
    /**
     * Static initialisers run in source order, so this must stay above the fields that read it.
     */
    private static String resourceType = "layout";

    /**
     * getIdentifier searches by name, so each id is computed once here and then read as a plain
     * int.
     */
    public static int obratix_login_main = ResourceHelper.resources.getIdentifier("obratix_login_main", resourceType,
            ResourceHelper.packageName);
    public static int obratix_activity_register = ResourceHelper.resources.getIdentifier("obratix_activity_register", resourceType,
            ResourceHelper.packageName);
    public static int obratix_activity_tourist = ResourceHelper.resources.getIdentifier("obratix_activity_tourist", resourceType,
            ResourceHelper.packageName);
    public static int obratix_activity_welcome = ResourceHelper.resources.getIdentifier("obratix_activity_welcome", resourceType,
            ResourceHelper.packageName);
    public static int obratix_activity_notice = ResourceHelper.resources.getIdentifier("obratix_activity_notice", resourceType,
            ResourceHelper.packageName);
    public static int obratix_activity_point = ResourceHelper.resources.getIdentifier("obratix_activity_point", resourceType,
            ResourceHelper.packageName);
    public static int obratix_activity_exit = ResourceHelper.resources.getIdentifier("obratix_activity_exit", resourceType,
            ResourceHelper.packageName);
    public static int obratix_activity_loading = ResourceHelper.resources.getIdentifier("obratix_activity_loading", resourceType,
            ResourceHelper.packageName);
    /**
     * An id of 0 means the package has no layout by that name, and inflating it throws
     * Resources.NotFoundException.
     */
    public static int obratix_activity_foreign_pay = ResourceHelper.resources.getIdentifier("obratix_activity_foreign_pay", resourceType,
            ResourceHelper.packageName);
    public static int obratix_activity_agreement = ResourceHelper.resources.getIdentifier("obratix_activity_agreement", resourceType,
            ResourceHelper.packageName);
    public static int obratix_pop_tel_code_layout = ResourceHelper.resources.getIdentifier("obratix_pop_tel_code_layout", resourceType,
            ResourceHelper.packageName);
    public static int obratix_pop_tel_code_item = ResourceHelper.resources.getIdentifier("obratix_pop_tel_code_item", resourceType,
            ResourceHelper.packageName);
    /**
     * A misspelled name is not caught at build time. It quietly becomes 0 and only shows up when
     * that layout is inflated.
     */
    public static int obratix_title = ResourceHelper.resources.getIdentifier("obratix_title", resourceType,
            ResourceHelper.packageName);

}
