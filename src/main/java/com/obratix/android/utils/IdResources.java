/*
 * Turns resource names into the integer ids that view code looks up, keeping each result in a
 * public static int field that callers read directly. Each initializer makes one getIdentifier
 * call on ResourceLookup.resources, passing the literal name, the shared resourceType and
 * ResourceLookup.packageName. ResourceLookup therefore has to be set up before any code touches
 * IdResources. If resources were still null, the first access would throw during class
 * initialization, surface as ExceptionInInitializerError, and every later access in the same
 * process would get NoClassDefFoundError. The class has no methods, so reading a field is the
 * whole interface.
 */
package com.obratix.android.utils;

/**
 * Holds the integer ids of the "id" resources this code refers to by name, resolved at run time
 * through Resources.getIdentifier against ResourceLookup.packageName. All 214 fields are filled
 * once, in declaration order, on the first access to the class, and on whichever thread makes that
 * access. Later changes to ResourceLookup.resources or ResourceLookup.packageName are not picked
 * up. getIdentifier returns 0 when no resource of that name and type exists in the package, so an
 * id missing from the layouts shows up as a 0 field, not as an error at load time.
 */
public final class IdResources {
	/**
	 * resourceType must stay above every field that reads it. Static initializers run in textual
	 * order, and this field is not final, so it is not a compile-time constant. If it were moved
	 * below the fields, each getIdentifier call before it would receive null as the type instead
	 * of "id". It is private, so only code inside this class could reassign it, and any such
	 * change would reach only the lookups that run after it.
	 */
	private static String resourceType = "id";

	/**
	 * Each field is public, static and not final, so any class can overwrite it, and every later
	 * reader then sees the new value; nothing here reloads the looked-up id. The string literal is
	 * the same as the field name, but only the string drives the lookup. Renaming the field alone
	 * keeps the old resource name, and editing only the string changes what the field holds.
	 */
	public static int obratix_login_pwdDel = ResourceLookup.resources.getIdentifier("obratix_login_pwdDel", resourceType, ResourceLookup.packageName);
	/**
	 * Unlike its neighbours, this name has no obratix_ prefix. It resolves to whatever id called
	 * action_settings the package declares, in whichever resource file declares it.
	 */
	public static int action_settings = ResourceLookup.resources.getIdentifier("action_settings", resourceType, ResourceLookup.packageName);
	/**
	 * The 01 and 02 endings are plain parts of two separate names. The two resulting ids have no
	 * numeric relation to each other, so neither can be derived from the other by adding one.
	 */
	public static int obratix_ProgressBar01 = ResourceLookup.resources.getIdentifier("obratix_ProgressBar01", resourceType, ResourceLookup.packageName);
	public static int obratix_ProgressBar02 = ResourceLookup.resources.getIdentifier("obratix_ProgressBar02", resourceType, ResourceLookup.packageName);
	public static int obratix_Submit_reg = ResourceLookup.resources.getIdentifier("obratix_Submit_reg", resourceType, ResourceLookup.packageName);
	public static int obratix_agreement_titler_title = ResourceLookup.resources.getIdentifier("obratix_agreement_titler_title", resourceType, ResourceLookup.packageName);
	/**
	 * This name and obratix_webView further down are two different ids. A layout that declares
	 * only one of them leaves the other field at 0, and finding a view through the wrong field
	 * gives no match.
	 */
	public static int obratix_agreement_webView = ResourceLookup.resources.getIdentifier("obratix_agreement_webView", resourceType, ResourceLookup.packageName);
	public static int obratix_buttonLogin = ResourceLookup.resources.getIdentifier("obratix_buttonLogin", resourceType, ResourceLookup.packageName);
	public static int obratix_buttonReg = ResourceLookup.resources.getIdentifier("obratix_buttonReg", resourceType, ResourceLookup.packageName);
	public static int obratix_button_activate = ResourceLookup.resources.getIdentifier("obratix_button_activate", resourceType, ResourceLookup.packageName);
	public static int obratix_login_point_determine = ResourceLookup.resources.getIdentifier("obratix_login_point_determine", resourceType, ResourceLookup.packageName);
	/**
	 * A name that resolves gives a nonzero id, whose bytes encode package, type and entry;
	 * resources compiled into an app typically start with 0x7f. Comparing any field here with 0 is
	 * therefore enough to tell whether its name was found.
	 */
	public static int obratix_button_oneClickLogin = ResourceLookup.resources.getIdentifier("obratix_button_oneClickLogin", resourceType, ResourceLookup.packageName);
	public static int obratix_button_coupon = ResourceLookup.resources.getIdentifier("obratix_button_coupon", resourceType, ResourceLookup.packageName);
	/**
	 * The name is looked up exactly as written here. A view declared under any other spelling is
	 * not reachable through this field, which then holds 0.
	 */
	public static int obratix_checkBoxRemeberPassword = ResourceLookup.resources.getIdentifier("obratix_checkBoxRemeberPassword", resourceType, ResourceLookup.packageName);
	public static int obratix_textview_oneClickLogin_Info = ResourceLookup.resources.getIdentifier("obratix_textview_oneClickLogin_Info", resourceType, ResourceLookup.packageName);
	public static int obratix_textview_coupon_title = ResourceLookup.resources.getIdentifier("obratix_textview_coupon_title", resourceType, ResourceLookup.packageName);
	public static int obratix_textview_coupon_item = ResourceLookup.resources.getIdentifier("obratix_textview_coupon_item", resourceType, ResourceLookup.packageName);
	public static int obratix_textview_coupon_time = ResourceLookup.resources.getIdentifier("obratix_textview_coupon_time", resourceType, ResourceLookup.packageName);
	public static int obratix_textview_oneClickLogin_switchUser = ResourceLookup.resources.getIdentifier("obratix_textview_oneClickLogin_switchUser", resourceType, ResourceLookup.packageName);
	/**
	 * Several fields name captcha inputs: this one, obratix_captcha_edit,
	 * obratix_edit_captcha_reset_pwd and obratix_edit_captcha_bind. Each is a separate name and so
	 * a separate id, and a view can be found only through the field whose string matches its
	 * declared id.
	 */
	public static int obratix_edit_captcha = ResourceLookup.resources.getIdentifier("obratix_edit_captcha", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_password_login = ResourceLookup.resources.getIdentifier("obratix_edit_password_login", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_password_reg = ResourceLookup.resources.getIdentifier("obratix_edit_password_reg", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_username_login = ResourceLookup.resources.getIdentifier("obratix_edit_username_login", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_username_reg = ResourceLookup.resources.getIdentifier("obratix_edit_username_reg", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_activate = ResourceLookup.resources.getIdentifier("obratix_edit_activate", resourceType, ResourceLookup.packageName);
	/**
	 * This container name is unrelated to obratix_id_ErrorIcon, obratix_id_ErrorMessage and
	 * obratix_id_ErrorRetry as far as the lookup goes. Each of the four resolves on its own, and
	 * grouping them in a layout creates no link between the integers.
	 */
	public static int obratix_errorLinearLayout = ResourceLookup.resources.getIdentifier("obratix_errorLinearLayout", resourceType, ResourceLookup.packageName);

	/**
	 * The obratix_id_ prefix is part of the resource name itself and is not added by the lookup.
	 * Fields with and without it name different ids, for example obratix_id_point_determine and
	 * obratix_login_point_determine.
	 */
	public static int obratix_id_ErrorIcon = ResourceLookup.resources.getIdentifier("obratix_id_ErrorIcon", resourceType, ResourceLookup.packageName);
	public static int obratix_id_ErrorMessage = ResourceLookup.resources.getIdentifier("obratix_id_ErrorMessage", resourceType, ResourceLookup.packageName);
	/**
	 * Each lookup is independent and cannot fail with an exception for a missing name. If a layout
	 * drops one error view, only that field becomes 0 and the rest keep their ids.
	 */
	public static int obratix_id_ErrorRetry = ResourceLookup.resources.getIdentifier("obratix_id_ErrorRetry", resourceType, ResourceLookup.packageName);
	public static int obratix_id_button = ResourceLookup.resources.getIdentifier("obratix_id_button", resourceType, ResourceLookup.packageName);
	public static int obratix_id_buttonBack = ResourceLookup.resources.getIdentifier("obratix_id_buttonBack", resourceType, ResourceLookup.packageName);
	public static int obratix_id_buttonLayout = ResourceLookup.resources.getIdentifier("obratix_id_buttonLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_id_emailLayout = ResourceLookup.resources.getIdentifier("obratix_id_emailLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_id_loginInputLayout = ResourceLookup.resources.getIdentifier("obratix_id_loginInputLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_id_passwordLayout = ResourceLookup.resources.getIdentifier("obratix_id_passwordLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_id_regInputLayout = ResourceLookup.resources.getIdentifier("obratix_id_regInputLayout", resourceType, ResourceLookup.packageName);
	/**
	 * The toast image and text ids are resolved here once and shared by every reader. Code that
	 * inflates several copies of the same layout finds each copy's views with these same two
	 * integers, looked up inside each copy.
	 */
	public static int obratix_id_toastImg = ResourceLookup.resources.getIdentifier("obratix_id_toastImg", resourceType, ResourceLookup.packageName);
	public static int obratix_id_toastText = ResourceLookup.resources.getIdentifier("obratix_id_toastText", resourceType, ResourceLookup.packageName);
	public static int obratix_id_usernameLayout = ResourceLookup.resources.getIdentifier("obratix_id_usernameLayout", resourceType, ResourceLookup.packageName);
	/**
	 * obratix_layoutLoading, obratix_linearLayoutLoad and obratix_tvloading are three distinct
	 * names. Similar wording does not make them aliases, so each must match its own declaration.
	 */
	public static int obratix_layoutLoading = ResourceLookup.resources.getIdentifier("obratix_layoutLoading", resourceType, ResourceLookup.packageName);
	public static int obratix_layoutWeb = ResourceLookup.resources.getIdentifier("obratix_layoutWeb", resourceType, ResourceLookup.packageName);
	public static int obratix_linearLayoutLoad = ResourceLookup.resources.getIdentifier("obratix_linearLayoutLoad", resourceType, ResourceLookup.packageName);
	public static int obratix_loginLayout = ResourceLookup.resources.getIdentifier("obratix_loginLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_oneClickLoginLayout = ResourceLookup.resources.getIdentifier("obratix_oneClickLoginLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_couponLayout = ResourceLookup.resources.getIdentifier("obratix_couponLayout", resourceType, ResourceLookup.packageName);
	/**
	 * The title bar names used across screens differ: obratix_loginTitlebar, obratix_titleLayout
	 * and obratix_webpage_content_titler_root. They resolve to unrelated ids, so a maintainer must
	 * pick the field whose string matches the layout in use.
	 */
	public static int obratix_loginTitlebar = ResourceLookup.resources.getIdentifier("obratix_loginTitlebar", resourceType, ResourceLookup.packageName);
	public static int obratix_login_ScrollView = ResourceLookup.resources.getIdentifier("obratix_login_ScrollView", resourceType, ResourceLookup.packageName);
	public static int obratix_login_usernameDel = ResourceLookup.resources.getIdentifier("obratix_login_usernameDel", resourceType, ResourceLookup.packageName);
	public static int obratix_registerLayout = ResourceLookup.resources.getIdentifier("obratix_registerLayout", resourceType, ResourceLookup.packageName);
	/**
	 * This field and obratix_login_ScrollView and obratix_reset_scroll are separate ids. Declaring
	 * one layout's scroll view under another layout's name would make both fields resolve to that
	 * one integer.
	 */
	public static int obratix_register_ScrollView = ResourceLookup.resources.getIdentifier("obratix_register_ScrollView", resourceType, ResourceLookup.packageName);
	public static int obratix_register_captchaDel = ResourceLookup.resources.getIdentifier("obratix_register_captchaDel", resourceType, ResourceLookup.packageName);
	public static int obratix_register_passwordLayout = ResourceLookup.resources.getIdentifier("obratix_register_passwordLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_register_switchImg = ResourceLookup.resources.getIdentifier("obratix_register_switchImg", resourceType, ResourceLookup.packageName);
	
	/**
	 * Fields ending in Del and Layout pair naming-wise with their inputs, but the lookup ties
	 * nothing together. Each is one independent getIdentifier call with its own name.
	 */
	public static int obratix_register_usernameDel = ResourceLookup.resources.getIdentifier("obratix_register_usernameDel", resourceType, ResourceLookup.packageName);
	public static int obratix_register_usernameLayout = ResourceLookup.resources.getIdentifier("obratix_register_usernameLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_activateLayout = ResourceLookup.resources.getIdentifier("obratix_activateLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_switchBtn = ResourceLookup.resources.getIdentifier("obratix_switchBtn", resourceType, ResourceLookup.packageName);
	public static int obratix_title_back = ResourceLookup.resources.getIdentifier("obratix_title_back", resourceType, ResourceLookup.packageName);
	public static int obratix_title_close = ResourceLookup.resources.getIdentifier("obratix_title_close", resourceType, ResourceLookup.packageName);
	public static int obratix_title_content = ResourceLookup.resources.getIdentifier("obratix_title_content", resourceType, ResourceLookup.packageName);
	public static int obratix_title_logo = ResourceLookup.resources.getIdentifier("obratix_title_logo", resourceType, ResourceLookup.packageName);
	public static int obratix_tvloading = ResourceLookup.resources.getIdentifier("obratix_tvloading", resourceType, ResourceLookup.packageName);
	/**
	 * The value is fixed when the class initializes. A layout resource added or renamed afterwards
	 * at run time is not reflected, because no field is ever looked up again.
	 */
	public static int obratix_webView = ResourceLookup.resources.getIdentifier("obratix_webView", resourceType, ResourceLookup.packageName);
	public static int obratix_webpage_content_titler_root = ResourceLookup.resources.getIdentifier("obratix_webpage_content_titler_root", resourceType, ResourceLookup.packageName);

	/**
	 * These names carry no obratix_ prefix, so they sit in the same package-wide id namespace as
	 * every other resource of the same name. Any layout that declares icon_user, for example, gets
	 * this same integer.
	 */
	public static int icon_email = ResourceLookup.resources.getIdentifier("icon_email", resourceType, ResourceLookup.packageName);
	/**
	 * icon_password, icon_register_password and the icon_user pair are looked up as type id only.
	 * A drawable or other resource sharing one of these names is not matched, because resourceType
	 * fixes the type for every lookup.
	 */
	public static int icon_password = ResourceLookup.resources.getIdentifier("icon_password", resourceType, ResourceLookup.packageName);
	public static int icon_register_password = ResourceLookup.resources.getIdentifier("icon_register_password", resourceType, ResourceLookup.packageName);
	public static int icon_register_user = ResourceLookup.resources.getIdentifier("icon_register_user", resourceType, ResourceLookup.packageName);
	public static int icon_user = ResourceLookup.resources.getIdentifier("icon_user", resourceType, ResourceLookup.packageName);
	/**
	 * This is a different name from obratix_register_switchImg, obratix_reset_pwd_switchImg
	 * and obratix_bind_switchImg, and so a different id. A view declared under one of those is
	 * not found through this field.
	 */
	public static int obratix_switchImg = ResourceLookup.resources.getIdentifier("obratix_switchImg", resourceType, ResourceLookup.packageName);
	/**
	 * The two login text links resolve independently of the login button and input fields above.
	 * The string here is matched exactly as written.
	 */
	public static int obratix_textview_login_toursitLogin = ResourceLookup.resources.getIdentifier("obratix_textview_login_toursitLogin", resourceType, ResourceLookup.packageName);
	public static int obratix_textview_login_forgetPwd = ResourceLookup.resources.getIdentifier("obratix_textview_login_forgetPwd", resourceType, ResourceLookup.packageName);

	/**
	 * These captcha names are separate from the register, reset and bind captcha fields. The
	 * obratix_captchaLayout container id does not scope the lookup, so the ids are package-wide
	 * rather than per container.
	 */
	public static int obratix_captcha_img = ResourceLookup.resources.getIdentifier("obratix_captcha_img", resourceType, ResourceLookup.packageName);
	public static int obratix_captcha_edit = ResourceLookup.resources.getIdentifier("obratix_captcha_edit", resourceType, ResourceLookup.packageName);
	public static int obratix_captcha_login = ResourceLookup.resources.getIdentifier("obratix_captcha_login", resourceType, ResourceLookup.packageName);
	public static int obratix_captchaLayout = ResourceLookup.resources.getIdentifier("obratix_captchaLayout", resourceType, ResourceLookup.packageName);
	
	/**
	 * The tourist names form their own set, and names with and without the obratix_id_ prefix are
	 * mixed within it. Each field's string must be copied exactly from the layout, prefix included
	 * or left out just as declared there.
	 */
	public static int obratix_touristLayout = ResourceLookup.resources.getIdentifier("obratix_touristLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_id_tourist_pay_up = ResourceLookup.resources.getIdentifier("obratix_id_tourist_pay_up", resourceType, ResourceLookup.packageName);
	public static int obratix_tourist_name = ResourceLookup.resources.getIdentifier("obratix_tourist_name", resourceType, ResourceLookup.packageName);

	/**
	 * obratix_id_tourist_wel_up and obratix_touristWelLayout further down are different names, as
	 * are obratix_id_tourist_pay_up and obratix_touristPayLayout. Each pair therefore gives two
	 * ids, not one.
	 */
	public static int obratix_id_tourist_wel_up = ResourceLookup.resources.getIdentifier("obratix_id_tourist_wel_up", resourceType, ResourceLookup.packageName);
	public static int obratix_id_tourist_switch = ResourceLookup.resources.getIdentifier("obratix_id_tourist_switch", resourceType, ResourceLookup.packageName);
	public static int obratix_id_tourist_enter = ResourceLookup.resources.getIdentifier("obratix_id_tourist_enter", resourceType, ResourceLookup.packageName);
	public static int obratix_id_welcome_name = ResourceLookup.resources.getIdentifier("obratix_id_welcome_name", resourceType, ResourceLookup.packageName);
	public static int obratix_id_welcome_change = ResourceLookup.resources.getIdentifier("obratix_id_welcome_change", resourceType, ResourceLookup.packageName);

	/**
	 * The saved-user list names from here on are matched character for character. The item names
	 * below are each resolved on their own, so a list item layout must declare exactly these
	 * strings for its views to be found.
	 */
	public static int obratix_login_main = ResourceLookup.resources.getIdentifier("obratix_login_main", resourceType, ResourceLookup.packageName);
	public static int obratix_id_more_user = ResourceLookup.resources.getIdentifier("obratix_id_more_user", resourceType, ResourceLookup.packageName);
	public static int obratix_id_item_userauto_user = ResourceLookup.resources.getIdentifier("obratix_id_item_userauto_user", resourceType, ResourceLookup.packageName);
	/**
	 * Looked up exactly as spelled in this string. It shares no part of its lookup with
	 * obratix_id_item_userauto_user on the line above.
	 */
	public static int obratix_id_item_useraotu_del = ResourceLookup.resources.getIdentifier("obratix_id_item_useraotu_del", resourceType, ResourceLookup.packageName);
	public static int obratix_id_username_list = ResourceLookup.resources.getIdentifier("obratix_id_username_list", resourceType, ResourceLookup.packageName);
	public static int obratix_id_username_ll = ResourceLookup.resources.getIdentifier("obratix_id_username_ll", resourceType, ResourceLookup.packageName);
	/**
	 * The avatar and container ids belong to the welcome set started by obratix_id_welcome_name.
	 * Nothing in the lookup requires them to live in the same layout.
	 */
	public static int obratix_id_welcome_avatar = ResourceLookup.resources.getIdentifier("obratix_id_welcome_avatar", resourceType, ResourceLookup.packageName);
	public static int obratix_id_welcome_container = ResourceLookup.resources.getIdentifier("obratix_id_welcome_container", resourceType, ResourceLookup.packageName);

	/**
	 * The area row and its name label are two lookups. If a layout declares only the row, the name
	 * field is 0 while the row field holds a real id.
	 */
	public static int obratix_id_reg_area_rl = ResourceLookup.resources.getIdentifier("obratix_id_reg_area_rl", resourceType, ResourceLookup.packageName);
	public static int obratix_id_reg_area_name = ResourceLookup.resources.getIdentifier("obratix_id_reg_area_name", resourceType, ResourceLookup.packageName);
	public static int obratix_titleLayout = ResourceLookup.resources.getIdentifier("obratix_titleLayout", resourceType, ResourceLookup.packageName);

	public static int obratix_areaLayout = ResourceLookup.resources.getIdentifier("obratix_areaLayout", resourceType, ResourceLookup.packageName);
	/**
	 * These three container names are separate from the authentication input fields further down.
	 * Only the strings decide which ids are found.
	 */
	public static int obratix_authenticationLayout = ResourceLookup.resources.getIdentifier("obratix_authenticationLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_pointLayout = ResourceLookup.resources.getIdentifier("obratix_pointLayout", resourceType, ResourceLookup.packageName);

	/**
	 * The notice set has content, image, button and container ids, each resolved independently. A
	 * missing notice view leaves just its own field at 0.
	 */
	public static int obratix_id_notice_content = ResourceLookup.resources.getIdentifier("obratix_id_notice_content", resourceType, ResourceLookup.packageName);
	public static int obratix_id_notice_img = ResourceLookup.resources.getIdentifier("obratix_id_notice_img", resourceType, ResourceLookup.packageName);
	public static int obratix_id_notice_btn = ResourceLookup.resources.getIdentifier("obratix_id_notice_btn", resourceType, ResourceLookup.packageName);
	public static int obratix_id_noticeLayout = ResourceLookup.resources.getIdentifier("obratix_id_noticeLayout", resourceType, ResourceLookup.packageName);
	/**
	 * The obtain-button ids for register, reset and bind (obratix_id_register_obtain,
	 * obratix_id_reset_pwd_obtain, obratix_id_bind_obtain) are three names and three ids. Views
	 * for different screens must not share one of them if code is to tell them apart.
	 */
	public static int obratix_id_register_obtain = ResourceLookup.resources.getIdentifier("obratix_id_register_obtain", resourceType, ResourceLookup.packageName);
	public static int obratix_id_other_reg = ResourceLookup.resources.getIdentifier("obratix_id_other_reg", resourceType, ResourceLookup.packageName);
	
	
	/**
	 * The _uname suffix makes these ids separate from obratix_edit_username_reg,
	 * obratix_edit_password_reg, obratix_register_usernameDel, obratix_register_switchImg
	 * and obratix_Submit_reg. A layout that declares only one set leaves the other set of fields
	 * at 0.
	 */
	public static int obratix_edit_username_reg_uname = ResourceLookup.resources.getIdentifier("obratix_edit_username_reg_uname", resourceType, ResourceLookup.packageName);
	public static int obratix_register_usernameDel_uname = ResourceLookup.resources.getIdentifier("obratix_register_usernameDel_uname", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_password_reg_uname = ResourceLookup.resources.getIdentifier("obratix_edit_password_reg_uname", resourceType, ResourceLookup.packageName);
	public static int obratix_register_switchImg_uname = ResourceLookup.resources.getIdentifier("obratix_register_switchImg_uname", resourceType, ResourceLookup.packageName);
	public static int obratix_Submit_reg_uname = ResourceLookup.resources.getIdentifier("obratix_Submit_reg_uname", resourceType, ResourceLookup.packageName);
	/**
	 * The container for the _uname set is looked up as written here. It resolves whether or not
	 * the layout also declares the _uname inputs above.
	 */
	public static int obratix_unameRegisterLayout = ResourceLookup.resources.getIdentifier("obratix_unameRegisterLayout", resourceType, ResourceLookup.packageName);
	
	public static int obratix_id_point_determine = ResourceLookup.resources.getIdentifier("obratix_id_point_determine", resourceType, ResourceLookup.packageName);
	
	/**
	 * The reset-password set repeats the register pattern with a _reset_pwd or reset_pwd part in
	 * every name. That keeps its ids distinct from both the register set and the bind set.
	 */
	public static int obratix_edit_username_reset_pwd = ResourceLookup.resources.getIdentifier("obratix_edit_username_reset_pwd", resourceType, ResourceLookup.packageName);
	public static int obratix_reset_pwd_usernameDel = ResourceLookup.resources.getIdentifier("obratix_reset_pwd_usernameDel", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_captcha_reset_pwd = ResourceLookup.resources.getIdentifier("obratix_edit_captcha_reset_pwd", resourceType, ResourceLookup.packageName);
	public static int obratix_id_reset_pwd_obtain = ResourceLookup.resources.getIdentifier("obratix_id_reset_pwd_obtain", resourceType, ResourceLookup.packageName);
	public static int obratix_reset_pwd_captchaDel = ResourceLookup.resources.getIdentifier("obratix_reset_pwd_captchaDel", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_password_reset_pwd = ResourceLookup.resources.getIdentifier("obratix_edit_password_reset_pwd", resourceType, ResourceLookup.packageName);
	public static int obratix_reset_pwd_switchImg = ResourceLookup.resources.getIdentifier("obratix_reset_pwd_switchImg", resourceType, ResourceLookup.packageName);
	public static int obratix_determine_reset_pwd = ResourceLookup.resources.getIdentifier("obratix_determine_reset_pwd", resourceType, ResourceLookup.packageName);
	public static int obratix_resetPwdLayout = ResourceLookup.resources.getIdentifier("obratix_resetPwdLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_reset_scroll = ResourceLookup.resources.getIdentifier("obratix_reset_scroll", resourceType, ResourceLookup.packageName);
	
	/**
	 * The bind set follows the same pattern with _bind or bind_ in each name. It has its own
	 * submit id, obratix_Submit_bind, separate from obratix_Submit_reg and
	 * obratix_Submit_reg_uname.
	 */
	public static int obratix_edit_username_bind = ResourceLookup.resources.getIdentifier("obratix_edit_username_bind", resourceType, ResourceLookup.packageName);
	public static int obratix_bind_usernameDel = ResourceLookup.resources.getIdentifier("obratix_bind_usernameDel", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_captcha_bind = ResourceLookup.resources.getIdentifier("obratix_edit_captcha_bind", resourceType, ResourceLookup.packageName);
	public static int obratix_id_bind_obtain = ResourceLookup.resources.getIdentifier("obratix_id_bind_obtain", resourceType, ResourceLookup.packageName);
	public static int obratix_bind_captchaDel = ResourceLookup.resources.getIdentifier("obratix_bind_captchaDel", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_password_bind = ResourceLookup.resources.getIdentifier("obratix_edit_password_bind", resourceType, ResourceLookup.packageName);
	public static int obratix_bind_switchImg = ResourceLookup.resources.getIdentifier("obratix_bind_switchImg", resourceType, ResourceLookup.packageName);
	public static int obratix_Submit_bind = ResourceLookup.resources.getIdentifier("obratix_Submit_bind", resourceType, ResourceLookup.packageName);
	public static int obratix_touristBindLayout = ResourceLookup.resources.getIdentifier("obratix_touristBindLayout", resourceType, ResourceLookup.packageName);
	
	/**
	 * The tourist container names here are separate entries from obratix_touristLayout,
	 * obratix_touristBindLayout and obratix_touristAuthLayout. Each container id stands alone.
	 */
	public static int obratix_touristWelLayout = ResourceLookup.resources.getIdentifier("obratix_touristWelLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_touristMainLayout = ResourceLookup.resources.getIdentifier("obratix_touristMainLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_tourist_pay_name = ResourceLookup.resources.getIdentifier("obratix_tourist_pay_name", resourceType, ResourceLookup.packageName);
	public static int obratix_touristCaptchaLayout = ResourceLookup.resources.getIdentifier("obratix_touristCaptchaLayout", resourceType, ResourceLookup.packageName);
	
	public static int obratix_touristPayLayout = ResourceLookup.resources.getIdentifier("obratix_touristPayLayout", resourceType, ResourceLookup.packageName);
	/**
	 * The three gameout ids are resolved in declaration order with all the others. That order
	 * affects only when each call runs, never the value it returns.
	 */
	public static int obratix_id_gameout_img = ResourceLookup.resources.getIdentifier("obratix_id_gameout_img", resourceType, ResourceLookup.packageName);
	public static int obratix_id_gameout_out = ResourceLookup.resources.getIdentifier("obratix_id_gameout_out", resourceType, ResourceLookup.packageName);
	public static int obratix_id_gameout_forum = ResourceLookup.resources.getIdentifier("obratix_id_gameout_forum", resourceType, ResourceLookup.packageName);
	
	/**
	 * The first and second registration step containers are two ids. Code that switches steps
	 * needs both to be nonzero, which holds only if the layout declares both names.
	 */
	public static int obratix_id_reg_firstLayout = ResourceLookup.resources.getIdentifier("obratix_id_reg_firstLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_id_reg_secondLayout = ResourceLookup.resources.getIdentifier("obratix_id_reg_secondLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_nicename_reg = ResourceLookup.resources.getIdentifier("obratix_edit_nicename_reg", resourceType, ResourceLookup.packageName);
	public static int obratix_id_reg_btn_next = ResourceLookup.resources.getIdentifier("obratix_id_reg_btn_next", resourceType, ResourceLookup.packageName);
	public static int obratix_id_txt_tel_reg = ResourceLookup.resources.getIdentifier("obratix_id_txt_tel_reg", resourceType, ResourceLookup.packageName);
	
	/**
	 * These container names share wording with obratix_registerLayout and
	 * obratix_unameRegisterLayout but are separate ids.
	 */
	public static int obratix_register_get_captchaLayout = ResourceLookup.resources.getIdentifier("obratix_register_get_captchaLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_register_submitLayout = ResourceLookup.resources.getIdentifier("obratix_register_submitLayout", resourceType, ResourceLookup.packageName);
	public static int obratix_activity_registerLayout = ResourceLookup.resources.getIdentifier("obratix_activity_registerLayout", resourceType, ResourceLookup.packageName);
	
	/**
	 * The _custom agreement checkbox and button are separate from the three checkboxAgreeLayout
	 * ids below. Those three differ only in their suffix, so each screen's container resolves to
	 * its own id.
	 */
	public static int obratix_id_checkboxAgree_custom = ResourceLookup.resources.getIdentifier("obratix_id_checkboxAgree_custom", resourceType, ResourceLookup.packageName);
	public static int obratix_id_buttonAgreement_custom = ResourceLookup.resources.getIdentifier("obratix_id_buttonAgreement_custom", resourceType, ResourceLookup.packageName);
	
	public static int obratix_id_checkboxAgreeLayout_register_submit = ResourceLookup.resources.getIdentifier("obratix_id_checkboxAgreeLayout_register_submit", resourceType, ResourceLookup.packageName);
	public static int obratix_id_checkboxAgreeLayout_register_uname = ResourceLookup.resources.getIdentifier("obratix_id_checkboxAgreeLayout_register_uname", resourceType, ResourceLookup.packageName);
	public static int obratix_id_checkboxAgreeLayout_tourist_bind = ResourceLookup.resources.getIdentifier("obratix_id_checkboxAgreeLayout_tourist_bind", resourceType, ResourceLookup.packageName);
	
	/**
	 * The authentication input, clear and submit names resolve independently of the authentication
	 * container declared earlier. Only the exact strings link them to the layout.
	 */
	public static int obratix_edit_authentication_name = ResourceLookup.resources.getIdentifier("obratix_edit_authentication_name", resourceType, ResourceLookup.packageName);
	public static int obratix_edit_authentication_id_number = ResourceLookup.resources.getIdentifier("obratix_edit_authentication_id_number", resourceType, ResourceLookup.packageName);
	public static int obratix_authentication_submit = ResourceLookup.resources.getIdentifier("obratix_authentication_submit", resourceType, ResourceLookup.packageName);
	public static int obratix_authentication_nameDel = ResourceLookup.resources.getIdentifier("obratix_authentication_nameDel", resourceType, ResourceLookup.packageName);
	public static int obratix_authentication_id_numberDel = ResourceLookup.resources.getIdentifier("obratix_authentication_id_numberDel", resourceType, ResourceLookup.packageName);
	
	
	/**
	 * The lookup uses this name exactly as written, prefix included. The next two names likewise
	 * have no obratix_ prefix and share the package-wide namespace.
	 */
	public static int bagamesdk_auth_success_comfirm = ResourceLookup.resources.getIdentifier("bagamesdk_auth_success_comfirm", resourceType, ResourceLookup.packageName);
	public static int auth_submitLayout = ResourceLookup.resources.getIdentifier("auth_submitLayout", resourceType, ResourceLookup.packageName);
	public static int auth_successLayout = ResourceLookup.resources.getIdentifier("auth_successLayout", resourceType, ResourceLookup.packageName);
	
	/**
	 * This tourist authentication container name is separate from auth_submitLayout and
	 * auth_successLayout above.
	 */
	public static int obratix_touristAuthLayout = ResourceLookup.resources.getIdentifier("obratix_touristAuthLayout", resourceType, ResourceLookup.packageName);
	
	/**
	 * The two third-party login button ids and their container are ordinary lookups like all the
	 * others. If the layout lacks them, the fields are 0 and class initialization continues.
	 */
	public static int obratix_google_buttonLogin = ResourceLookup.resources.getIdentifier("obratix_google_buttonLogin", resourceType, ResourceLookup.packageName);
	public static int obratix_facebook_buttonLogin = ResourceLookup.resources.getIdentifier("obratix_facebook_buttonLogin", resourceType, ResourceLookup.packageName);
	public static int obratix_foreign_layout = ResourceLookup.resources.getIdentifier("obratix_foreign_layout", resourceType, ResourceLookup.packageName);
	
	/**
	 * The phone-code popup names from here on are resolved one by one. Code that builds list rows
	 * from obratix_pop_tel_code_item_layout can find the row's content view with
	 * obratix_pop_tel_code_item_content.
	 */
	public static int obratix_tel_code_layout = ResourceLookup.resources.getIdentifier("obratix_tel_code_layout", resourceType, ResourceLookup.packageName);
	public static int obratix_tel_code_root_layout = ResourceLookup.resources.getIdentifier("obratix_tel_code_root_layout", resourceType, ResourceLookup.packageName);
	public static int obratix_pop_tel_code_listview = ResourceLookup.resources.getIdentifier("obratix_pop_tel_code_listview", resourceType, ResourceLookup.packageName);
	public static int obratix_pop_tel_code_item_content = ResourceLookup.resources.getIdentifier("obratix_pop_tel_code_item_content", resourceType, ResourceLookup.packageName);

	/**
	 * obratix_tel_code, obratix_reset_code and obratix_register_code are distinct names,
	 * each resolved separately, even though they sit in similarly shaped groups with their own
	 * root or item layouts.
	 */
	public static int obratix_tel_code = ResourceLookup.resources.getIdentifier("obratix_tel_code", resourceType, ResourceLookup.packageName);
	public static int obratix_pop_tel_code_item_layout = ResourceLookup.resources.getIdentifier("obratix_pop_tel_code_item_layout", resourceType, ResourceLookup.packageName);
	
	/**
	 * Looked up exactly as written. obratix_ret_root_layout below is a name of its own, not
	 * derived from obratix_reset_layout or from obratix_tel_code_root_layout.
	 */
	public static int obratix_reset_layout = ResourceLookup.resources.getIdentifier("obratix_reset_layout", resourceType, ResourceLookup.packageName);
	public static int obratix_ret_root_layout = ResourceLookup.resources.getIdentifier("obratix_ret_root_layout", resourceType, ResourceLookup.packageName);
	public static int obratix_reset_code = ResourceLookup.resources.getIdentifier("obratix_reset_code", resourceType, ResourceLookup.packageName);
	
	/**
	 * The more-users item layout id is resolved once, like every field. It differs from
	 * obratix_id_more_user, which resolves separately.
	 */
	public static int obratix_usermore_item_layout = ResourceLookup.resources.getIdentifier("obratix_usermore_item_layout", resourceType, ResourceLookup.packageName);
	
	/**
	 * The register phone-code container and code view complete the third similarly shaped group,
	 * alongside the tel and reset groups. Each keeps its own ids.
	 */
	public static int obratix_register_tel_code_layout = ResourceLookup.resources.getIdentifier("obratix_register_tel_code_layout", resourceType, ResourceLookup.packageName); 
	public static int obratix_register_code = ResourceLookup.resources.getIdentifier("obratix_register_code", resourceType, ResourceLookup.packageName); 
	
	
	/**
	 * From here down the names follow other naming schemes. Each is still searched only in
	 * ResourceLookup.packageName, so an id that exists only under another package name yields 0
	 * here.
	 */
	public static int com_facebook_fragment_container = ResourceLookup.resources.getIdentifier("com_facebook_fragment_container", resourceType, ResourceLookup.packageName); 
	public static int progress_bar = ResourceLookup.resources.getIdentifier("progress_bar", resourceType, ResourceLookup.packageName); 
	public static int confirmation_code = ResourceLookup.resources.getIdentifier("confirmation_code", resourceType, ResourceLookup.packageName); 
	public static int cancel_button = ResourceLookup.resources.getIdentifier("cancel_button", resourceType, ResourceLookup.packageName); 
	public static int com_facebook_device_auth_instructions = ResourceLookup.resources.getIdentifier("com_facebook_device_auth_instructions", resourceType, ResourceLookup.packageName); 	
	public static int com_facebook_login_activity_progress_bar = ResourceLookup.resources.getIdentifier("com_facebook_login_activity_progress_bar", resourceType, ResourceLookup.packageName);	
	public static int com_facebook_tooltip_bubble_view_text_body = ResourceLookup.resources.getIdentifier("com_facebook_tooltip_bubble_view_text_body", resourceType, ResourceLookup.packageName);	
	public static int com_facebook_tooltip_bubble_view_top_pointer = ResourceLookup.resources.getIdentifier("com_facebook_tooltip_bubble_view_top_pointer", resourceType, ResourceLookup.packageName);	
	public static int com_facebook_tooltip_bubble_view_bottom_pointer = ResourceLookup.resources.getIdentifier("com_facebook_tooltip_bubble_view_bottom_pointer", resourceType, ResourceLookup.packageName);	
	public static int com_facebook_body_frame = ResourceLookup.resources.getIdentifier("com_facebook_body_frame", resourceType, ResourceLookup.packageName);	
	public static int com_facebook_button_xout = ResourceLookup.resources.getIdentifier("com_facebook_button_xout", resourceType, ResourceLookup.packageName);	
	/**
	 * Short generic words from here on are looked up only as type id. A resource of any other type
	 * with the same name does not match, so such a field is nonzero only if something in the
	 * package declares an id of exactly this name.
	 */
	public static int automatic = ResourceLookup.resources.getIdentifier("automatic", resourceType, ResourceLookup.packageName);	
	public static int bottom = ResourceLookup.resources.getIdentifier("bottom", resourceType, ResourceLookup.packageName);	
	public static int box_count = ResourceLookup.resources.getIdentifier("box_count", resourceType, ResourceLookup.packageName);	
	/**
	 * This plain name is unrelated to obratix_id_button. Every view in the package declared with
	 * the id button shares this one integer.
	 */
	public static int button = ResourceLookup.resources.getIdentifier("button", resourceType, ResourceLookup.packageName);	
	public static int center = ResourceLookup.resources.getIdentifier("center", resourceType, ResourceLookup.packageName);	
	public static int display_always = ResourceLookup.resources.getIdentifier("display_always", resourceType, ResourceLookup.packageName);	
	public static int inline = ResourceLookup.resources.getIdentifier("inline", resourceType, ResourceLookup.packageName);	
	public static int large = ResourceLookup.resources.getIdentifier("large", resourceType, ResourceLookup.packageName);	
	public static int left = ResourceLookup.resources.getIdentifier("left", resourceType, ResourceLookup.packageName);	
	public static int messenger_send_button = ResourceLookup.resources.getIdentifier("messenger_send_button", resourceType, ResourceLookup.packageName);	
	public static int never_display = ResourceLookup.resources.getIdentifier("never_display", resourceType, ResourceLookup.packageName);	
	public static int open_graph = ResourceLookup.resources.getIdentifier("open_graph", resourceType, ResourceLookup.packageName);	
	public static int page = ResourceLookup.resources.getIdentifier("page", resourceType, ResourceLookup.packageName);													
	public static int right = ResourceLookup.resources.getIdentifier("right", resourceType, ResourceLookup.packageName);	
	public static int small = ResourceLookup.resources.getIdentifier("small", resourceType, ResourceLookup.packageName);	
	/**
	 * Matched exactly as written. A view declared under any other spelling of this name is not
	 * reached through this field.
	 */
	public static int textView = ResourceLookup.resources.getIdentifier("textView", resourceType, ResourceLookup.packageName);	
	public static int top = ResourceLookup.resources.getIdentifier("top", resourceType, ResourceLookup.packageName);												
	public static int unknown = ResourceLookup.resources.getIdentifier("unknown", resourceType, ResourceLookup.packageName);	
	public static int adjust_height = ResourceLookup.resources.getIdentifier("adjust_height", resourceType, ResourceLookup.packageName);	
	public static int adjust_width = ResourceLookup.resources.getIdentifier("adjust_width", resourceType, ResourceLookup.packageName);
	public static int dark = ResourceLookup.resources.getIdentifier("dark", resourceType, ResourceLookup.packageName);
	public static int auto = ResourceLookup.resources.getIdentifier("auto", resourceType, ResourceLookup.packageName);
	public static int icon_only = ResourceLookup.resources.getIdentifier("icon_only", resourceType, ResourceLookup.packageName);
	public static int light = ResourceLookup.resources.getIdentifier("light", resourceType, ResourceLookup.packageName);
	/**
	 * The name is passed as a literal string, not compared with any constant. The field holds an
	 * id found under the resource name none, or 0 if the package has no such id.
	 */
	public static int none = ResourceLookup.resources.getIdentifier("none", resourceType, ResourceLookup.packageName);
	public static int normal = ResourceLookup.resources.getIdentifier("normal", resourceType, ResourceLookup.packageName);
	public static int standard = ResourceLookup.resources.getIdentifier("standard", resourceType, ResourceLookup.packageName);
	/**
	 * This is the last initializer. When it returns, class initialization completes, any threads
	 * that blocked on first access to IdResources resume, and every field is visible to them with
	 * its looked-up value.
	 */
	public static int wide = ResourceLookup.resources.getIdentifier("wide", resourceType, ResourceLookup.packageName);

}
