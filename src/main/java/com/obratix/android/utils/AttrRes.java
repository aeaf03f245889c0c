/*
 * Maps attribute names to their resource ids, one Resources.getIdentifier call per public field,
 * all run once during class initialization. The values come from whatever ResourceHelper held at
 * that moment. ResourceHelper.init must therefore come before the first use of any field, and a
 * later init with another context does not refresh them. A name that matches no attribute gives 0,
 * so callers should treat 0 as missing. The fields are not final, so any code can overwrite them
 * for every caller.
 */
package com.obratix.android.utils;

/**
 * Used only for its static fields; it declares no methods.
 */
public final class AttrRes {
    /**
     * Declared first because every lookup below reads it as the default type for its bare name.
     */
    private static String resourceType = "attr";

    /**
     * If ResourceHelper.resources is still null here, this initializer throws and the class stays
     * unusable in that process, so every later access to AttrRes fails as well.
     */
    public static int background = ResourceHelper.resources.getIdentifier("background", resourceType,
            ResourceHelper.packageName);
    public static int frame = ResourceHelper.resources.getIdentifier("frame", resourceType,
            ResourceHelper.packageName);
    public static int mask = ResourceHelper.resources.getIdentifier("mask", resourceType, ResourceHelper.packageName);
    public static int thumb_normal = ResourceHelper.resources.getIdentifier("thumb_normal", resourceType,
            ResourceHelper.packageName);
    /**
     * The looked-up name is thumb_highlight, which differs from this field's name; a search for
     * the resource name will not find this field.
     */
    public static int thumb_heightlight = ResourceHelper.resources.getIdentifier("thumb_highlight", resourceType,
            ResourceHelper.packageName);
    public static int img_show = ResourceHelper.resources.getIdentifier("img_show", resourceType,
            ResourceHelper.packageName);
    public static int img_hide = ResourceHelper.resources.getIdentifier("img_hide", resourceType,
            ResourceHelper.packageName);

    public static int borderRadius = ResourceHelper.resources.getIdentifier("borderRadius", resourceType,
            ResourceHelper.packageName);
    public static int type = ResourceHelper.resources.getIdentifier("type", resourceType, ResourceHelper.packageName);
    public static int edit_text = ResourceHelper.resources.getIdentifier("edit_text", resourceType,
            ResourceHelper.packageName);
    /**
     * These names are resolved in packageName like the rest, so each is nonzero only if an
     * attribute with exactly that name is part of the app's resources.
     */
    public static int com_facebook_preset_size = ResourceHelper.resources.getIdentifier("com_facebook_preset_size",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_is_cropped = ResourceHelper.resources.getIdentifier("com_facebook_is_cropped",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_foreground_color = ResourceHelper.resources.getIdentifier("com_facebook_foreground_color",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_object_id = ResourceHelper.resources.getIdentifier("com_facebook_object_id",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_object_type = ResourceHelper.resources.getIdentifier("com_facebook_object_type",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_style = ResourceHelper.resources.getIdentifier("com_facebook_style",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_horizontal_alignment = ResourceHelper.resources.getIdentifier("com_facebook_horizontal_alignment",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_confirm_logout = ResourceHelper.resources.getIdentifier("com_facebook_confirm_logout",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_login_text = ResourceHelper.resources.getIdentifier("com_facebook_login_text",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_logout_text = ResourceHelper.resources.getIdentifier("com_facebook_logout_text",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_tooltip_mode = ResourceHelper.resources.getIdentifier("com_facebook_tooltip_mode",
            resourceType, ResourceHelper.packageName);
    /**
     * As with every field here, an absent card attribute gives 0 rather than an error, so a
     * missing resource shows up only where the id is later used.
     */
    public static int cardBackgroundColor = ResourceHelper.resources.getIdentifier("cardBackgroundColor",
            resourceType, ResourceHelper.packageName);
    public static int cardCornerRadius = ResourceHelper.resources.getIdentifier("cardCornerRadius",
            resourceType, ResourceHelper.packageName);
    public static int cardElevation = ResourceHelper.resources.getIdentifier("cardElevation",
            resourceType, ResourceHelper.packageName);
    public static int cardMaxElevation = ResourceHelper.resources.getIdentifier("cardMaxElevation",
            resourceType, ResourceHelper.packageName);
    public static int cardPreventCornerOverlap = ResourceHelper.resources.getIdentifier("cardPreventCornerOverlap",
            resourceType, ResourceHelper.packageName);
    public static int cardUseCompatPadding = ResourceHelper.resources.getIdentifier("cardUseCompatPadding",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_auxiliary_view_position = ResourceHelper.resources.getIdentifier("com_facebook_auxiliary_view_position",
            resourceType, ResourceHelper.packageName);
    public static int contentPadding = ResourceHelper.resources.getIdentifier("contentPadding",
            resourceType, ResourceHelper.packageName);
    public static int contentPaddingBottom = ResourceHelper.resources.getIdentifier("contentPaddingBottom",
            resourceType, ResourceHelper.packageName);
    public static int contentPaddingLeft = ResourceHelper.resources.getIdentifier("contentPaddingLeft",
            resourceType, ResourceHelper.packageName);
    public static int contentPaddingRight = ResourceHelper.resources.getIdentifier("contentPaddingRight",
            resourceType, ResourceHelper.packageName);
    public static int contentPaddingTop = ResourceHelper.resources.getIdentifier("contentPaddingTop",
            resourceType, ResourceHelper.packageName);
    /**
     * The android: prefix supplies the package inside the name, so getIdentifier resolves these
     * two against the framework package instead of packageName.
     */
    public static int android_minHeight = ResourceHelper.resources.getIdentifier("android:minHeight",
            resourceType, ResourceHelper.packageName);
    public static int android_minWidth = ResourceHelper.resources.getIdentifier("android:minWidth",
            resourceType, ResourceHelper.packageName);
    /**
     * Each remaining id is looked up on its own; one missing name leaves 0 in its field without
     * affecting the others.
     */
    public static int buttonSize = ResourceHelper.resources.getIdentifier("buttonSize",
            resourceType, ResourceHelper.packageName);
    public static int circleCrop = ResourceHelper.resources.getIdentifier("circleCrop",
            resourceType, ResourceHelper.packageName);
    public static int colorScheme = ResourceHelper.resources.getIdentifier("colorScheme",
            resourceType, ResourceHelper.packageName);
    public static int imageAspectRatio = ResourceHelper.resources.getIdentifier("imageAspectRatio",
            resourceType, ResourceHelper.packageName);
    public static int imageAspectRatioAdjust = ResourceHelper.resources.getIdentifier("imageAspectRatioAdjust",
            resourceType, ResourceHelper.packageName);
    /**
     * Last lookup; a new attribute can go anywhere below resourceType, since no lookup depends on
     * another.
     */
    public static int scopeUris = ResourceHelper.resources.getIdentifier("scopeUris",
            resourceType, ResourceHelper.packageName);
}
