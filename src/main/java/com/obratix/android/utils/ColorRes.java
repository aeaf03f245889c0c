/*
 * Resolves colour resource names to ids, each public static field holding the result of one
 * getIdentifier call made when the class is first initialized. The names cover the app's own
 * obratix_ colours and names prefixed com_facebook_, cardview_ and common_, all looked up in the
 * same package. Every lookup reads ResourceHelper's Resources and package name, so
 * ResourceHelper.init has to run before this class is touched. The ids are fixed from then on,
 * even if init runs again. Names with no colour resolve to 0.
 */
package com.obratix.android.utils;

/**
 * Each field is a resource id, not an ARGB colour; turning it into a colour takes a further call
 * such as Resources.getColor with that id. Because the fields are public and non-final, any caller
 * can replace a value for everyone.
 */
public final class ColorRes {
    /**
     * Declared before the fields on purpose: Java runs static initializers top to bottom, so a
     * lookup placed above this line would run with a null type.
     */
    private static String resourceType = "color";

    /**
     * This first lookup is where class initialization fails if ResourceHelper.resources is null;
     * Java then raises ExceptionInInitializerError once and NoClassDefFoundError on every later
     * use of ColorRes.
     */
    public static int obratix_BgColor = ResourceHelper.resources.getIdentifier("obratix_BgColor", resourceType,
            ResourceHelper.packageName);
    /**
     * Resource names are only strings here, so renaming a colour in the resources still compiles
     * and shows up only as 0 in the matching field at run time.
     */
    public static int obratix_TextColorBlack = ResourceHelper.resources.getIdentifier("obratix_TextColorBlack",
            resourceType, ResourceHelper.packageName);
    public static int obratix_TextColorGray = ResourceHelper.resources.getIdentifier("obratix_TextColorGray",
            resourceType, ResourceHelper.packageName);
    public static int obratix_TextColorWhite = ResourceHelper.resources.getIdentifier("obratix_TextColorWhite",
            resourceType, ResourceHelper.packageName);
    /**
     * Both this and obratix_ToastBgColor are looked up separately. Each is 0 unless a colour of
     * exactly that name exists.
     */
    public static int ToastBgColor = ResourceHelper.resources.getIdentifier("ToastBgColor",
            resourceType, ResourceHelper.packageName);
    public static int obratix_ToastBgColor = ResourceHelper.resources.getIdentifier("obratix_ToastBgColor",
            resourceType, ResourceHelper.packageName);
    public static int obratix_ToastTextColorWhite = ResourceHelper.resources.getIdentifier("obratix_ToastTextColorWhite",
            resourceType, ResourceHelper.packageName);
    /**
     * Each lookup is a search by name; doing them once in static initializers turns every later
     * read into a plain field access.
     */
    public static int obratix_btn_color = ResourceHelper.resources.getIdentifier("obratix_btn_color", resourceType,
            ResourceHelper.packageName);
    public static int obratix_custom_dialog_bg = ResourceHelper.resources.getIdentifier("obratix_custom_dialog_bg",
            resourceType, ResourceHelper.packageName);
    public static int obratix_gray = ResourceHelper.resources.getIdentifier("obratix_gray", resourceType,
            ResourceHelper.packageName);
    public static int obratix_main_bg = ResourceHelper.resources.getIdentifier("obratix_main_bg", resourceType,
            ResourceHelper.packageName);
    public static int obratix_screen_bg_color = ResourceHelper.resources.getIdentifier("obratix_screen_bg_color",
            resourceType, ResourceHelper.packageName);
    public static int obratix_service_text_color = ResourceHelper.resources.getIdentifier("obratix_service_text_color",
            resourceType, ResourceHelper.packageName);
    public static int obratix_test_color = ResourceHelper.resources.getIdentifier("obratix_test_color",
            resourceType, ResourceHelper.packageName);
    public static int obratix_text_color = ResourceHelper.resources.getIdentifier("obratix_text_color",
            resourceType, ResourceHelper.packageName);
    public static int obratix_text_title_color = ResourceHelper.resources.getIdentifier("obratix_text_title_color",
            resourceType, ResourceHelper.packageName);
    public static int obratix_thin_color = ResourceHelper.resources.getIdentifier("obratix_thin_color",
            resourceType, ResourceHelper.packageName);
    public static int obratix_title_bar = ResourceHelper.resources.getIdentifier("obratix_title_bar",
            resourceType, ResourceHelper.packageName);
    /**
     * obratix_trans_color and obratix_transparent are different names with separate lookups;
     * neither falls back to the other when missing.
     */
    public static int obratix_trans_color = ResourceHelper.resources.getIdentifier("obratix_trans_color",
            resourceType, ResourceHelper.packageName);
    public static int obratix_transparent = ResourceHelper.resources.getIdentifier("obratix_transparent",
            resourceType, ResourceHelper.packageName);
    public static int obratix_white = ResourceHelper.resources.getIdentifier("obratix_white", resourceType,
            ResourceHelper.packageName);
    public static int obratix_dcn_transparent = ResourceHelper.resources.getIdentifier("obratix_dcn_transparent",
            resourceType, ResourceHelper.packageName);
    public static int obratix_text_name_color = ResourceHelper.resources.getIdentifier("obratix_text_name_color",
            resourceType, ResourceHelper.packageName);
    /**
     * The com_facebook_ names are looked up in packageName like the obratix_ ones, so they resolve
     * only if colours with these exact names exist in the app's package.
     */
    public static int com_facebook_likeboxcountview_border_color = ResourceHelper.resources.getIdentifier(
            "com_facebook_likeboxcountview_border_color", resourceType, ResourceHelper.packageName);
    public static int com_facebook_likeboxcountview_text_color = ResourceHelper.resources.getIdentifier("com_facebook_likeboxcountview_text_color",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_blue = ResourceHelper.resources.getIdentifier("com_facebook_blue",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_likeview_text_color = ResourceHelper.resources.getIdentifier("com_facebook_likeview_text_color",
            resourceType, ResourceHelper.packageName);
    /**
     * A name here only matches a resource of type color; an attribute or drawable with the same
     * name would still give 0.
     */
    public static int cardview_dark_background = ResourceHelper.resources.getIdentifier("cardview_dark_background",
            resourceType, ResourceHelper.packageName);
    public static int cardview_light_background = ResourceHelper.resources.getIdentifier("cardview_light_background",
            resourceType, ResourceHelper.packageName);
    public static int cardview_shadow_end_color = ResourceHelper.resources.getIdentifier("cardview_shadow_end_color",
            resourceType, ResourceHelper.packageName);
    public static int cardview_shadow_start_color = ResourceHelper.resources.getIdentifier("cardview_shadow_start_color",
            resourceType, ResourceHelper.packageName);
    /**
     * The background states plain, disabled, focused, focused_disabled, pressed and selected each
     * get their own field. Nothing here combines them into a state list, so callers pick the id
     * for the state they need.
     */
    public static int com_facebook_button_background_color = ResourceHelper.resources.getIdentifier("com_facebook_button_background_color",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_button_background_color_disabled = ResourceHelper.resources.getIdentifier("com_facebook_button_background_color_disabled",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_button_background_color_focused = ResourceHelper.resources.getIdentifier("com_facebook_button_background_color_focused",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_button_background_color_focused_disabled = ResourceHelper.resources.getIdentifier("com_facebook_button_background_color_focused_disabled",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_button_background_color_pressed = ResourceHelper.resources.getIdentifier("com_facebook_button_background_color_pressed",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_button_background_color_selected = ResourceHelper.resources.getIdentifier("com_facebook_button_background_color_selected",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_button_border_color_focused = ResourceHelper.resources.getIdentifier("com_facebook_button_border_color_focused",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_button_login_silver_background_color = ResourceHelper.resources.getIdentifier("com_facebook_button_login_silver_background_color",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_button_login_silver_background_color_pressed = ResourceHelper.resources.getIdentifier("com_facebook_button_login_silver_background_color_pressed",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_button_send_background_color = ResourceHelper.resources.getIdentifier("com_facebook_button_send_background_color",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_button_send_background_color_pressed = ResourceHelper.resources.getIdentifier("com_facebook_button_send_background_color_pressed",
            resourceType, ResourceHelper.packageName);
    /**
     * The text colour for these buttons is a separate lookup from the background ids above, so
     * styling one state uses the results of two fields.
     */
    public static int com_facebook_button_text_color = ResourceHelper.resources.getIdentifier("com_facebook_button_text_color",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_device_auth_text = ResourceHelper.resources.getIdentifier("com_facebook_device_auth_text",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_messenger_blue = ResourceHelper.resources.getIdentifier("com_facebook_messenger_blue",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_send_button_text_color = ResourceHelper.resources.getIdentifier("com_facebook_send_button_text_color",
            resourceType, ResourceHelper.packageName);
    public static int com_facebook_share_button_text_color = ResourceHelper.resources.getIdentifier("com_facebook_share_button_text_color",
            resourceType, ResourceHelper.packageName);
    /**
     * The common_ names that follow are looked up the same way, in packageName rather than in any
     * library's own package.
     */
    public static int common_action_bar_splitter = ResourceHelper.resources.getIdentifier("common_action_bar_splitter",
            resourceType, ResourceHelper.packageName);
    /**
     * The common_google_signin_btn_text_ names come in dark and light sets, each a base name plus
     * default, disabled, focused and pressed forms, ten fields in all, each resolving on its own
     * to an id or 0.
     */
    public static int common_google_signin_btn_text_dark = ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_dark",
            resourceType, ResourceHelper.packageName);
    public static int common_google_signin_btn_text_dark_default = ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_dark_default",
            resourceType, ResourceHelper.packageName);
    public static int common_google_signin_btn_text_dark_disabled = ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_dark_disabled",
            resourceType, ResourceHelper.packageName);
    public static int common_google_signin_btn_text_dark_focused = ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_dark_focused",
            resourceType, ResourceHelper.packageName);
    public static int common_google_signin_btn_text_dark_pressed = ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_dark_pressed",
            resourceType, ResourceHelper.packageName);
    public static int common_google_signin_btn_text_light = ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_light",
            resourceType, ResourceHelper.packageName);
    public static int common_google_signin_btn_text_light_default = ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_light_default",
            resourceType, ResourceHelper.packageName);
    public static int common_google_signin_btn_text_light_disabled = ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_light_disabled",
            resourceType, ResourceHelper.packageName);
    public static int common_google_signin_btn_text_light_focused = ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_light_focused",
            resourceType, ResourceHelper.packageName);
    public static int common_google_signin_btn_text_light_pressed = ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_light_pressed",
            resourceType, ResourceHelper.packageName);
    /**
     * The common_plus_signin_btn_text_ group repeats the previous ten suffixes with another
     * prefix; the two groups get separate ids even where the suffixes match.
     */
    public static int common_plus_signin_btn_text_dark = ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_dark",
            resourceType, ResourceHelper.packageName);
    public static int common_plus_signin_btn_text_dark_default = ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_dark_default",
            resourceType, ResourceHelper.packageName);
    public static int common_plus_signin_btn_text_dark_disabled = ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_dark_disabled",
            resourceType, ResourceHelper.packageName);
    public static int common_plus_signin_btn_text_dark_focused = ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_dark_focused",
            resourceType, ResourceHelper.packageName);
    public static int common_plus_signin_btn_text_dark_pressed = ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_dark_pressed",
            resourceType, ResourceHelper.packageName);
    public static int common_plus_signin_btn_text_light = ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_light",
            resourceType, ResourceHelper.packageName);
    public static int common_plus_signin_btn_text_light_default = ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_light_default",
            resourceType, ResourceHelper.packageName);
    public static int common_plus_signin_btn_text_light_disabled = ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_light_disabled",
            resourceType, ResourceHelper.packageName);
    public static int common_plus_signin_btn_text_light_focused = ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_light_focused",
            resourceType, ResourceHelper.packageName);
    /**
     * Last field; adding a colour means adding another lookup below resourceType, and it reads 0
     * until a colour of that name exists.
     */
    public static int common_plus_signin_btn_text_light_pressed = ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_light_pressed",
            resourceType, ResourceHelper.packageName);
}
