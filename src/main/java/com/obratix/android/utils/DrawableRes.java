/*
 * Maps drawable resource names to integer identifiers by calling
 * ResourceHelper.resources.getIdentifier with the type "drawable" and the package
 * ResourceHelper.packageName. Each public field is a static int computed once, in declaration
 * order, when the class is first initialized. Callers read the fields directly; there are no
 * methods, and no lookup is repeated or checked. For that reason ResourceHelper must already be
 * set up before any code touches this class, and later changes to ResourceHelper do not reach the
 * stored values.
 */
package com.obratix.android.utils;

public final class DrawableRes {
	
	/**
	 * Has to come before the fields because static initializers run in textual order. For example,
	 * the first field below calls getIdentifier("obratix_agreement_topbar", "drawable",
	 * ResourceHelper.packageName); with this line moved lower, the second argument would be null.
	 */
	private static String typeName="drawable";
	/**
	 * Accessing any field, such as DrawableRes.obratix_loading, makes the JVM initialize the
	 * class, running every lookup in the file once. A second thread touching the class during that
	 * time waits until initialization finishes. An exception from any lookup stops the remaining
	 * ones and leaves the class in an erroneous state, so later accesses fail as well.
	 */
	public static int obratix_agreement_topbar=ResourceHelper.resources.getIdentifier("obratix_agreement_topbar", typeName, ResourceHelper.packageName);
	
	/**
	 * The base name and its _nor and _press variants are three independent lookups. The code does
	 * not relate them, so one name failing to resolve does not change the values stored for the
	 * other two.
	 */
	public static int obratix_back_topbar_btn=ResourceHelper.resources.getIdentifier("obratix_back_topbar_btn", typeName, ResourceHelper.packageName);
	
	public static int obratix_back_topbar_btn_nor=ResourceHelper.resources.getIdentifier("obratix_back_topbar_btn_nor", typeName, ResourceHelper.packageName);
	
	public static int obratix_back_topbar_btn_press=ResourceHelper.resources.getIdentifier("obratix_back_topbar_btn_press", typeName, ResourceHelper.packageName);
	
	public static int obratix_bottom=ResourceHelper.resources.getIdentifier("obratix_bottom", typeName, ResourceHelper.packageName);
	
	public static int obratix_btn_login=ResourceHelper.resources.getIdentifier("obratix_btn_login", typeName, ResourceHelper.packageName);
	
	public static int obratix_btn_login_nor=ResourceHelper.resources.getIdentifier("obratix_btn_login_nor", typeName, ResourceHelper.packageName);
	
	public static int obratix_btn_login_press=ResourceHelper.resources.getIdentifier("obratix_btn_login_press", typeName, ResourceHelper.packageName);
	
	/**
	 * obratix_btn_pressed and obratix_btn_unpressed are keys of their own, separate from the
	 * _press and _nor names above, and each is resolved on its own.
	 */
	public static int obratix_btn_pressed=ResourceHelper.resources.getIdentifier("obratix_btn_pressed", typeName, ResourceHelper.packageName);
	
	public static int obratix_btn_reg=ResourceHelper.resources.getIdentifier("obratix_btn_reg", typeName, ResourceHelper.packageName);
	
	public static int obratix_btn_reg_nor=ResourceHelper.resources.getIdentifier("obratix_btn_reg_nor", typeName, ResourceHelper.packageName);
	
	public static int obratix_btn_reg_press=ResourceHelper.resources.getIdentifier("obratix_btn_reg_press", typeName, ResourceHelper.packageName);
	
	public static int obratix_btn_unpressed=ResourceHelper.resources.getIdentifier("obratix_btn_unpressed", typeName, ResourceHelper.packageName);
	
	/**
	 * obratix_checkbox and obratix_checkbox_click are separate keys. Which one applies to which
	 * state is decided wherever these ints are used, not here.
	 */
	public static int obratix_checkbox=ResourceHelper.resources.getIdentifier("obratix_checkbox", typeName, ResourceHelper.packageName);
	
	public static int obratix_checkbox_click=ResourceHelper.resources.getIdentifier("obratix_checkbox_click", typeName, ResourceHelper.packageName);
	
	/**
	 * The word "drawable" inside this name is only part of the key; the resource type comes from
	 * typeName. The call looks up the full name "obratix_drawable_embtn" under type "drawable",
	 * not the name "embtn".
	 */
	public static int obratix_drawable_embtn=ResourceHelper.resources.getIdentifier("obratix_drawable_embtn", typeName, ResourceHelper.packageName);
	
	public static int obratix_drawable_inputbg=ResourceHelper.resources.getIdentifier("obratix_drawable_inputbg", typeName, ResourceHelper.packageName);
	
	/**
	 * Short names such as this one are passed to getIdentifier exactly as written, with nothing
	 * added or stripped.
	 */
	public static int obratix_fc=ResourceHelper.resources.getIdentifier("obratix_fc", typeName, ResourceHelper.packageName);
	
	public static int obratix_float_menu_horizontal_divider=ResourceHelper.resources.getIdentifier("obratix_float_menu_horizontal_divider", typeName, ResourceHelper.packageName);
	
	public static int obratix_float_menu_vertical_divider=ResourceHelper.resources.getIdentifier("obratix_float_menu_vertical_divider", typeName, ResourceHelper.packageName);
	
	public static int obratix_frame=ResourceHelper.resources.getIdentifier("obratix_frame", typeName, ResourceHelper.packageName);
	
	/**
	 * The icon groups follow the same pattern of a base name plus _nor and _press, each resolved
	 * by its own call.
	 */
	public static int obratix_icon_back=ResourceHelper.resources.getIdentifier("obratix_icon_back", typeName, ResourceHelper.packageName);
	
	public static int obratix_icon_back_nor=ResourceHelper.resources.getIdentifier("obratix_icon_back_nor", typeName, ResourceHelper.packageName);
	
	public static int obratix_icon_back_press=ResourceHelper.resources.getIdentifier("obratix_icon_back_press", typeName, ResourceHelper.packageName);
	
	public static int obratix_icon_close=ResourceHelper.resources.getIdentifier("obratix_icon_close", typeName, ResourceHelper.packageName);
	
	public static int obratix_icon_close_nor=ResourceHelper.resources.getIdentifier("obratix_icon_close_nor", typeName, ResourceHelper.packageName);
	
	public static int obratix_icon_close_press=ResourceHelper.resources.getIdentifier("obratix_icon_close_press", typeName, ResourceHelper.packageName);
	
	public static int obratix_icon_email=ResourceHelper.resources.getIdentifier("obratix_icon_email", typeName, ResourceHelper.packageName);
	
	public static int obratix_icon_error=ResourceHelper.resources.getIdentifier("obratix_icon_error", typeName, ResourceHelper.packageName);
	
	public static int obratix_icon_info=ResourceHelper.resources.getIdentifier("obratix_icon_info", typeName, ResourceHelper.packageName);
	
	public static int obratix_icon_password=ResourceHelper.resources.getIdentifier("obratix_icon_password", typeName, ResourceHelper.packageName);
	
	public static int obratix_icon_user=ResourceHelper.resources.getIdentifier("obratix_icon_user", typeName, ResourceHelper.packageName);
	
	/**
	 * obratix_input, obratix_input_click and obratix_input_focus are three keys, each looked up
	 * once at class initialization.
	 */
	public static int obratix_input=ResourceHelper.resources.getIdentifier("obratix_input", typeName, ResourceHelper.packageName);
	
	public static int obratix_input_click=ResourceHelper.resources.getIdentifier("obratix_input_click", typeName, ResourceHelper.packageName);
	
	public static int obratix_input_focus=ResourceHelper.resources.getIdentifier("obratix_input_focus", typeName, ResourceHelper.packageName);
	
	public static int obratix_inputbg_normal=ResourceHelper.resources.getIdentifier("obratix_inputbg_normal", typeName, ResourceHelper.packageName);
	
	/**
	 * The _high suffix makes this a different key from obratix_inputbg_normal. If it does not
	 * resolve, this code keeps whatever getIdentifier returned and does not fall back to the
	 * normal variant.
	 */
	public static int obratix_inputbg_normal_high=ResourceHelper.resources.getIdentifier("obratix_inputbg_normal_high", typeName, ResourceHelper.packageName);
	
	public static int obratix_loading=ResourceHelper.resources.getIdentifier("obratix_loading", typeName, ResourceHelper.packageName);
	
	public static int obratix_mask=ResourceHelper.resources.getIdentifier("obratix_mask", typeName, ResourceHelper.packageName);
	
	public static int obratix_pic_del=ResourceHelper.resources.getIdentifier("obratix_pic_del", typeName, ResourceHelper.packageName);
	
	/**
	 * The _thin suffix is part of the literal key, so it is a lookup separate from any unsuffixed
	 * tipsbg name.
	 */
	public static int obratix_pic_tipsbg_thin=ResourceHelper.resources.getIdentifier("obratix_pic_tipsbg_thin", typeName, ResourceHelper.packageName);
	
	public static int obratix_pic_warn=ResourceHelper.resources.getIdentifier("obratix_pic_warn", typeName, ResourceHelper.packageName);
	
	/**
	 * Names without the obratix_ prefix are looked up like any other in
	 * ResourceHelper.packageName. Whatever drawable the package holds under this name is the one
	 * returned, including an app-level resource with the same name.
	 */
	public static int bili_small_logo=ResourceHelper.resources.getIdentifier("bili_small_logo", typeName, ResourceHelper.packageName);
	
	/**
	 * Like bili_small_logo, this name has no obratix_ prefix and is resolved in
	 * ResourceHelper.packageName by the same rule.
	 */
	public static int sharejoy_logo=ResourceHelper.resources.getIdentifier("sharejoy_logo", typeName, ResourceHelper.packageName);
	
	/**
	 * Every value is stored as it comes from getIdentifier; a name the package lacks is still
	 * assigned, with no logging or exception here.
	 */
	public static int obratix_toast_back=ResourceHelper.resources.getIdentifier("obratix_toast_back", typeName, ResourceHelper.packageName);
	
	/**
	 * The activity, dialog and image variants of corners_shape are three separate keys, and the
	 * code does not choose between them.
	 */
	public static int obratix_corners_shape_activity=ResourceHelper.resources.getIdentifier("obratix_corners_shape_activity", typeName, ResourceHelper.packageName);
	
	public static int obratix_corners_shape_dialog=ResourceHelper.resources.getIdentifier("obratix_corners_shape_dialog", typeName, ResourceHelper.packageName);
	
	public static int obratix_corners_shape_image=ResourceHelper.resources.getIdentifier("obratix_corners_shape_image", typeName, ResourceHelper.packageName);
	
	/**
	 * ic_launcher is also unprefixed and follows the same package rule described at
	 * bili_small_logo.
	 */
	public static int ic_launcher=ResourceHelper.resources.getIdentifier("ic_launcher", typeName, ResourceHelper.packageName);
	
	public static int obratix_img_change=ResourceHelper.resources.getIdentifier("obratix_img_change", typeName, ResourceHelper.packageName);
	
	public static int obratix_delete=ResourceHelper.resources.getIdentifier("obratix_delete", typeName, ResourceHelper.packageName);
	
	public static int obratix_default_head=ResourceHelper.resources.getIdentifier("obratix_default_head", typeName, ResourceHelper.packageName);
	
	/**
	 * Endings such as _layerlist, _shape and _selctor belong to the key only. The lookup type
	 * stays "drawable" whatever kind of drawable file the name refers to.
	 */
	public static int obratix_pop_tel_code_root_layout_layerlist=ResourceHelper.resources.getIdentifier("obratix_pop_tel_code_root_layout_layerlist", typeName, ResourceHelper.packageName);
	
	public static int obratix_bg_input=ResourceHelper.resources.getIdentifier("obratix_bg_input", typeName, ResourceHelper.packageName);
	
	public static int obratix_pop_tel_code_root_shape=ResourceHelper.resources.getIdentifier("obratix_pop_tel_code_root_shape", typeName, ResourceHelper.packageName);
	
	public static int obratix_pop_tel_code_item_layerlist=ResourceHelper.resources.getIdentifier("obratix_pop_tel_code_item_layerlist", typeName, ResourceHelper.packageName);
	
	/**
	 * The key string is used as written, spelling included. Editing the field name alone would not
	 * change the lookup, but editing the literal would.
	 */
	public static int obratix_pop_tel_code_item_last_selctor=ResourceHelper.resources.getIdentifier("obratix_pop_tel_code_item_last_selctor", typeName, ResourceHelper.packageName);
	
	/**
	 * The com_facebook_ prefix is just part of the name. The lookup still uses
	 * ResourceHelper.packageName, not a package derived from the prefix.
	 */
	public static int com_facebook_button_like_icon_selected=ResourceHelper.resources.getIdentifier("com_facebook_button_like_icon_selected", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_button_icon=ResourceHelper.resources.getIdentifier("com_facebook_button_icon", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_close=ResourceHelper.resources.getIdentifier("com_facebook_close", typeName, ResourceHelper.packageName);
	
	/**
	 * The blue and black tooltip sets each have four names: background, bottomnub, topnub and
	 * xout. That makes eight separate lookups, and nothing here picks a colour set.
	 */
	public static int com_facebook_tooltip_blue_background=ResourceHelper.resources.getIdentifier("com_facebook_tooltip_blue_background", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_tooltip_blue_bottomnub=ResourceHelper.resources.getIdentifier("com_facebook_tooltip_blue_bottomnub", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_tooltip_blue_topnub=ResourceHelper.resources.getIdentifier("com_facebook_tooltip_blue_topnub", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_tooltip_blue_xout=ResourceHelper.resources.getIdentifier("com_facebook_tooltip_blue_xout", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_tooltip_black_background=ResourceHelper.resources.getIdentifier("com_facebook_tooltip_black_background", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_tooltip_black_bottomnub=ResourceHelper.resources.getIdentifier("com_facebook_tooltip_black_bottomnub", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_tooltip_black_topnub=ResourceHelper.resources.getIdentifier("com_facebook_tooltip_black_topnub", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_tooltip_black_xout=ResourceHelper.resources.getIdentifier("com_facebook_tooltip_black_xout", typeName, ResourceHelper.packageName);
	
	/**
	 * The square and portrait blank pictures resolve independently, so callers choose which int to
	 * use.
	 */
	public static int com_facebook_profile_picture_blank_square=ResourceHelper.resources.getIdentifier("com_facebook_profile_picture_blank_square", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_profile_picture_blank_portrait=ResourceHelper.resources.getIdentifier("com_facebook_profile_picture_blank_portrait", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_auth_dialog_background=ResourceHelper.resources.getIdentifier("com_facebook_auth_dialog_background", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_auth_dialog_cancel_background=ResourceHelper.resources.getIdentifier("com_facebook_auth_dialog_cancel_background", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_auth_dialog_header_background=ResourceHelper.resources.getIdentifier("com_facebook_auth_dialog_header_background", typeName, ResourceHelper.packageName);
	
	/**
	 * Like every field in this class, this one is public and not final, so any code may overwrite
	 * it, and later readers then see the overwritten value.
	 */
	public static int com_facebook_button_background=ResourceHelper.resources.getIdentifier("com_facebook_button_background", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_button_icon_blue=ResourceHelper.resources.getIdentifier("com_facebook_button_icon_blue", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_button_icon_white=ResourceHelper.resources.getIdentifier("com_facebook_button_icon_white", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_button_like_background=ResourceHelper.resources.getIdentifier("com_facebook_button_like_background", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_button_login_silver_background=ResourceHelper.resources.getIdentifier("com_facebook_button_login_silver_background", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_button_send_background=ResourceHelper.resources.getIdentifier("com_facebook_button_send_background", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_button_send_icon_blue=ResourceHelper.resources.getIdentifier("com_facebook_button_send_icon_blue", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_button_send_icon_white=ResourceHelper.resources.getIdentifier("com_facebook_button_send_icon_white", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_favicon_white=ResourceHelper.resources.getIdentifier("com_facebook_favicon_white", typeName, ResourceHelper.packageName);
	
	public static int com_facebook_send_button_icon=ResourceHelper.resources.getIdentifier("com_facebook_send_button_icon", typeName, ResourceHelper.packageName);
	
	/**
	 * The messenger_ names carry no obratix_ prefix, so they resolve to whatever drawable
	 * ResourceHelper.packageName holds under exactly that name.
	 */
	public static int messenger_bubble_large_blue=ResourceHelper.resources.getIdentifier("messenger_bubble_large_blue", typeName, ResourceHelper.packageName);
	
	public static int messenger_bubble_large_white=ResourceHelper.resources.getIdentifier("messenger_bubble_large_white", typeName, ResourceHelper.packageName);
	
	public static int messenger_bubble_small_blue=ResourceHelper.resources.getIdentifier("messenger_bubble_small_blue", typeName, ResourceHelper.packageName);
	
	public static int messenger_bubble_small_white=ResourceHelper.resources.getIdentifier("messenger_bubble_small_white", typeName, ResourceHelper.packageName);
	
	public static int messenger_button_blue_bg_round=ResourceHelper.resources.getIdentifier("messenger_button_blue_bg_round", typeName, ResourceHelper.packageName);
	
	public static int messenger_button_blue_bg_selector=ResourceHelper.resources.getIdentifier("messenger_button_blue_bg_selector", typeName, ResourceHelper.packageName);
	
	public static int messenger_button_send_round_shadow=ResourceHelper.resources.getIdentifier("messenger_button_send_round_shadow", typeName, ResourceHelper.packageName);
	
	public static int messenger_button_white_bg_round=ResourceHelper.resources.getIdentifier("messenger_button_white_bg_round", typeName, ResourceHelper.packageName);
	
	public static int messenger_button_white_bg_selector=ResourceHelper.resources.getIdentifier("messenger_button_white_bg_selector", typeName, ResourceHelper.packageName);
	
	/**
	 * common_ names are resolved the same way as every other name here: the literal string, type
	 * "drawable", and ResourceHelper.packageName.
	 */
	public static int common_full_open_on_phone=ResourceHelper.resources.getIdentifier("common_full_open_on_phone", typeName, ResourceHelper.packageName);
	
	/**
	 * The common_google_signin_btn names combine icon or text with dark or light. Each of those
	 * four combinations has a base name plus disabled, focused, normal and pressed variants,
	 * making 5 names per combination and 20 lookups in this block.
	 */
	public static int common_google_signin_btn_icon_dark=ResourceHelper.resources.getIdentifier("common_google_signin_btn_icon_dark", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_icon_dark_disabled=ResourceHelper.resources.getIdentifier("common_google_signin_btn_icon_dark_disabled", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_icon_dark_focused=ResourceHelper.resources.getIdentifier("common_google_signin_btn_icon_dark_focused", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_icon_dark_normal=ResourceHelper.resources.getIdentifier("common_google_signin_btn_icon_dark_normal", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_icon_dark_pressed=ResourceHelper.resources.getIdentifier("common_google_signin_btn_icon_dark_pressed", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_icon_light=ResourceHelper.resources.getIdentifier("common_google_signin_btn_icon_light", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_icon_light_disabled=ResourceHelper.resources.getIdentifier("common_google_signin_btn_icon_light_disabled", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_icon_light_focused=ResourceHelper.resources.getIdentifier("common_google_signin_btn_icon_light_focused", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_icon_light_normal=ResourceHelper.resources.getIdentifier("common_google_signin_btn_icon_light_normal", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_icon_light_pressed=ResourceHelper.resources.getIdentifier("common_google_signin_btn_icon_light_pressed", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_text_dark=ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_dark", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_text_dark_disabled=ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_dark_disabled", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_text_dark_focused=ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_dark_focused", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_text_dark_normal=ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_dark_normal", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_text_dark_pressed=ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_dark_pressed", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_text_light=ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_light", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_text_light_disabled=ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_light_disabled", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_text_light_focused=ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_light_focused", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_text_light_normal=ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_light_normal", typeName, ResourceHelper.packageName);
	
	public static int common_google_signin_btn_text_light_pressed=ResourceHelper.resources.getIdentifier("common_google_signin_btn_text_light_pressed", typeName, ResourceHelper.packageName);
	
	/**
	 * This single name sits between the two sign-in blocks and is resolved on its own like the
	 * rest.
	 */
	public static int common_ic_googleplayservices=ResourceHelper.resources.getIdentifier("common_ic_googleplayservices", typeName, ResourceHelper.packageName);
	
	/**
	 * common_plus_signin_btn repeats the same structure, with four combinations of 5 names each,
	 * giving another 20 independent lookups.
	 */
	public static int common_plus_signin_btn_icon_dark=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_icon_dark", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_icon_dark_disabled=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_icon_dark_disabled", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_icon_dark_focused=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_icon_dark_focused", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_icon_dark_normal=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_icon_dark_normal", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_icon_dark_pressed=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_icon_dark_pressed", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_icon_light=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_icon_light", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_icon_light_disabled=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_icon_light_disabled", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_icon_light_focused=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_icon_light_focused", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_icon_light_normal=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_icon_light_normal", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_icon_light_pressed=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_icon_light_pressed", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_text_dark=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_dark", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_text_dark_disabled=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_dark_disabled", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_text_dark_focused=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_dark_focused", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_text_dark_normal=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_dark_normal", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_text_dark_pressed=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_dark_pressed", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_text_light=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_light", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_text_light_disabled=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_light_disabled", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_text_light_focused=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_light_focused", typeName, ResourceHelper.packageName);
	
	public static int common_plus_signin_btn_text_light_normal=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_light_normal", typeName, ResourceHelper.packageName);
	
	/**
	 * This is the last field initializer, so the class is fully initialized only once this lookup
	 * has returned.
	 */
	public static int common_plus_signin_btn_text_light_pressed=ResourceHelper.resources.getIdentifier("common_plus_signin_btn_text_light_pressed", typeName, ResourceHelper.packageName);
}
