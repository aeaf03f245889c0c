/*
 * Looks up, once, the integer ids of several hundred named string resources and keeps each one in
 * a public static field, so other code can reach a string by field name. Each field is filled by
 * its own initializer, which calls Resources.getIdentifier with a literal name, the type held in
 * resourceType and the package name read from ResourceLookup. The initializers run top to bottom
 * when the class is first used, so ResourceLookup.resources and ResourceLookup.packageName must
 * already hold values at that moment. A name with no matching string resource in that package
 * returns 0, and the field keeps that 0 without raising an error.
 */
package com.obratix.android.utils;

/**
 * The class is final and has only static members, so it carries no per-instance state. All ids are
 * computed together during class initialization, which the JVM starts on the first read of any
 * field here. Nothing in this class computes them again, so a later change to
 * ResourceLookup.resources or ResourceLookup.packageName is not reflected in values that were
 * already resolved. Class initialization runs at most once and is serialized by the JVM, so two
 * threads touching the class at the same time do not both run the lookups.
 */
public final class StringResourceIds {
    /**
     * resourceType must stay above every lookup. Static fields initialize in textual order, and
     * because this field is not final it is not a compile-time constant, so a lookup placed above
     * it would still see null as the type. The value "string" makes getIdentifier search the
     * string table. It plays the same role as the "string/" part of a fully qualified name such as
     * "com.example:string/app_name".
     */
    private static String resourceType = "string";
    /**
     * This is the first lookup that dereferences ResourceLookup.resources. If that field is null
     * when the class loads, a NullPointerException is thrown here and the JVM wraps it in
     * ExceptionInInitializerError. Any later use of this class then fails with
     * NoClassDefFoundError rather than retrying, so the setup of ResourceLookup has to finish
     * before any code touches a field of this class.
     */
    public static int action_settings = ResourceLookup.resources.getIdentifier("action_settings", resourceType, ResourceLookup.packageName);
    /**
     * Worked example: with packageName set to "com.example", this call resolves the same resource
     * as getIdentifier("com.example:string/app_name", null, null) and stores its id. If the
     * package has no string named app_name, the field holds 0, and passing that 0 to
     * Resources.getString throws Resources.NotFoundException.
     */
    public static int app_name = ResourceLookup.resources.getIdentifier("app_name", resourceType, ResourceLookup.packageName);
    /**
     * The quoted literal, not the field name, decides which resource is found. The field name is
     * only the Java handle. Keeping the two identical, as every line here does, lets a text search
     * for a resource name find both its XML entry and its field.
     */
    public static int obratix_agree = ResourceLookup.resources.getIdentifier("obratix_agree", resourceType, ResourceLookup.packageName);
    public static int obratix_agreement = ResourceLookup.resources.getIdentifier("obratix_agreement", resourceType, ResourceLookup.packageName);
    public static int obratix_app_name = ResourceLookup.resources.getIdentifier("obratix_app_name", resourceType, ResourceLookup.packageName);
    /**
     * No field reads another field's id, so the lines in each group depend on nothing but
     * resourceType and ResourceLookup. They can be moved or regrouped without changing any
     * resolved value, as long as they stay below resourceType.
     */
    public static int obratix_authorization_fail_user_cancel = ResourceLookup.resources.getIdentifier("obratix_authorization_fail_user_cancel", resourceType, ResourceLookup.packageName);
    public static int obratix_bad_net_user_close = ResourceLookup.resources.getIdentifier("obratix_bad_net_user_close", resourceType, ResourceLookup.packageName);
    public static int obratix_cancel = ResourceLookup.resources.getIdentifier("obratix_cancel", resourceType, ResourceLookup.packageName);
    /**
     * Long names cost nothing extra at runtime beyond the name search. Each initializer does one
     * lookup in the resource table when the class loads, so the total cost of first touching this
     * class grows with the number of fields declared here.
     */
    public static int obratix_captcha_format_error_please_input_correct = ResourceLookup.resources.getIdentifier("obratix_captcha_format_error_please_input_correct", resourceType, ResourceLookup.packageName);
    public static int obratix_delbtn = ResourceLookup.resources.getIdentifier("obratix_delbtn", resourceType, ResourceLookup.packageName);
    /**
     * These fields are static but not final, so they are not constant expressions. They cannot be
     * used as case labels in a switch, and javac does not inline them into other classes. Other
     * code reads the current field value each time, and any code can assign a new int to a field,
     * since nothing here prevents it.
     */
    public static int obratix_email = ResourceLookup.resources.getIdentifier("obratix_email", resourceType, ResourceLookup.packageName);
    public static int obratix_email_hit = ResourceLookup.resources.getIdentifier("obratix_email_hit", resourceType, ResourceLookup.packageName);
    public static int obratix_error = ResourceLookup.resources.getIdentifier("obratix_error", resourceType, ResourceLookup.packageName);
    /**
     * The number in each obratix_error_value name is part of a literal string and is not computed.
     * This class keeps no array or map from a number to an id. Code that needs the id for a number
     * it has at runtime must build the name itself, for example "obratix_error_value" + 7, and
     * call getIdentifier with it.
     */
    public static int obratix_error_value1 = ResourceLookup.resources.getIdentifier("obratix_error_value1", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value2 = ResourceLookup.resources.getIdentifier("obratix_error_value2", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value3 = ResourceLookup.resources.getIdentifier("obratix_error_value3", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value4 = ResourceLookup.resources.getIdentifier("obratix_error_value4", resourceType, ResourceLookup.packageName);
    /**
     * The obratix_error_value series is split across two blocks. Values 1 to 5, together with
     * 28, 31 and 40, are declared here. Values 6 to 61, without those three, follow further down.
     * Search both blocks before adding a number, so the same entry is not declared twice.
     */
    public static int obratix_error_value28 = ResourceLookup.resources.getIdentifier("obratix_error_value28", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value31 = ResourceLookup.resources.getIdentifier("obratix_error_value31", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value40 = ResourceLookup.resources.getIdentifier("obratix_error_value40", resourceType, ResourceLookup.packageName);
    /**
     * In this block the declaration order is 1, 2, 3, 4, 28, 31, 40, 5, so the position of a line
     * says nothing about its number. Since no lookup depends on another, this order has no effect
     * on the ids that are found.
     */
    public static int obratix_error_value5 = ResourceLookup.resources.getIdentifier("obratix_error_value5", resourceType, ResourceLookup.packageName);
    public static int obratix_exception_null = ResourceLookup.resources.getIdentifier("obratix_exception_null", resourceType, ResourceLookup.packageName);
    public static int obratix_exit_game = ResourceLookup.resources.getIdentifier("obratix_exit_game", resourceType, ResourceLookup.packageName);
    public static int obratix_exit_game_login_again = ResourceLookup.resources.getIdentifier("obratix_exit_game_login_again", resourceType, ResourceLookup.packageName);
    public static int obratix_fast_reg = ResourceLookup.resources.getIdentifier("obratix_fast_reg", resourceType, ResourceLookup.packageName);
    public static int obratix_forgetpwd = ResourceLookup.resources.getIdentifier("obratix_forgetpwd", resourceType, ResourceLookup.packageName);
    public static int obratix_get_captcha_failed = ResourceLookup.resources.getIdentifier("obratix_get_captcha_failed", resourceType, ResourceLookup.packageName);
    public static int obratix_get_location_failed = ResourceLookup.resources.getIdentifier("obratix_get_location_failed", resourceType, ResourceLookup.packageName);
    public static int obratix_id_no_input_error = ResourceLookup.resources.getIdentifier("obratix_id_no_input_error", resourceType, ResourceLookup.packageName);
    public static int obratix_id_no_not_input = ResourceLookup.resources.getIdentifier("obratix_id_no_not_input", resourceType, ResourceLookup.packageName);
    public static int obratix_load_failed = ResourceLookup.resources.getIdentifier("obratix_load_failed", resourceType, ResourceLookup.packageName);
    public static int obratix_loading = ResourceLookup.resources.getIdentifier("obratix_loading", resourceType, ResourceLookup.packageName);
    /**
     * Resource names are matched case-sensitively. This literal has a capital T, and it resolves
     * only if the XML entry is spelled obratix_loadingTips with the same capitals. A lowercase
     * tips would return 0.
     */
    public static int obratix_loadingTips = ResourceLookup.resources.getIdentifier("obratix_loadingTips", resourceType, ResourceLookup.packageName);
    public static int obratix_logout_failed = ResourceLookup.resources.getIdentifier("obratix_logout_failed", resourceType, ResourceLookup.packageName);
    public static int obratix_logout_success = ResourceLookup.resources.getIdentifier("obratix_logout_success", resourceType, ResourceLookup.packageName);
    public static int obratix_name_not_input = ResourceLookup.resources.getIdentifier("obratix_name_not_input", resourceType, ResourceLookup.packageName);
    public static int obratix_net_not_connect = ResourceLookup.resources.getIdentifier("obratix_net_not_connect", resourceType, ResourceLookup.packageName);
    public static int obratix_net_not_connect_connect_first = ResourceLookup.resources.getIdentifier("obratix_net_not_connect_connect_first", resourceType, ResourceLookup.packageName);
    public static int obratix_network_error = ResourceLookup.resources.getIdentifier("obratix_network_error", resourceType, ResourceLookup.packageName);
    /**
     * A one-letter difference between a literal here and the XML name does not stop compilation or
     * class loading. The only effect is that the field stays 0, which shows up later when code
     * passes the id to a Resources or Context method.
     */
    public static int obratix_new_password_hit = ResourceLookup.resources.getIdentifier("obratix_new_password_hit", resourceType, ResourceLookup.packageName);
    public static int obratix_notice = ResourceLookup.resources.getIdentifier("obratix_notice", resourceType, ResourceLookup.packageName);
    public static int obratix_not_agree_agreement = ResourceLookup.resources.getIdentifier("obratix_not_agree_agreement", resourceType, ResourceLookup.packageName);
    public static int obratix_notify_zone_before_pay = ResourceLookup.resources.getIdentifier("obratix_notify_zone_before_pay", resourceType, ResourceLookup.packageName);
    public static int obratix_obtain = ResourceLookup.resources.getIdentifier("obratix_obtain", resourceType, ResourceLookup.packageName);
    public static int obratix_oder_user_cancel = ResourceLookup.resources.getIdentifier("obratix_oder_user_cancel", resourceType, ResourceLookup.packageName);
    public static int obratix_order_failed = ResourceLookup.resources.getIdentifier("obratix_order_failed", resourceType, ResourceLookup.packageName);
    public static int obratix_password_format_error_please_input_again = ResourceLookup.resources.getIdentifier("obratix_password_format_error_please_input_again", resourceType, ResourceLookup.packageName);
    public static int obratix_password_hit = ResourceLookup.resources.getIdentifier("obratix_password_hit", resourceType, ResourceLookup.packageName);
    public static int obratix_password_input_active_code = ResourceLookup.resources.getIdentifier("obratix_password_input_active_code", resourceType, ResourceLookup.packageName);
    public static int obratix_password_login_hit = ResourceLookup.resources.getIdentifier("obratix_password_login_hit", resourceType, ResourceLookup.packageName);
    public static int obratix_pay_failed = ResourceLookup.resources.getIdentifier("obratix_pay_failed", resourceType, ResourceLookup.packageName);
    public static int obratix_pay_login_first = ResourceLookup.resources.getIdentifier("obratix_pay_login_first", resourceType, ResourceLookup.packageName);
    public static int obratix_pay_not_complete_give_up = ResourceLookup.resources.getIdentifier("obratix_pay_not_complete_give_up", resourceType, ResourceLookup.packageName);
    public static int obratix_pay_title = ResourceLookup.resources.getIdentifier("obratix_pay_title", resourceType, ResourceLookup.packageName);
    public static int obratix_pelase_authorization_first = ResourceLookup.resources.getIdentifier("obratix_pelase_authorization_first", resourceType, ResourceLookup.packageName);
    public static int obratix_please_check_net = ResourceLookup.resources.getIdentifier("obratix_please_check_net", resourceType, ResourceLookup.packageName);
    /**
     * Like every field in this class, this one holds a resource id and not the text. The text
     * comes from a call such as Resources.getString(obratix_hosts) or
     * Context.getString(obratix_hosts), which returns the value for the current configuration,
     * such as the current locale.
     */
    public static int obratix_hosts = ResourceLookup.resources.getIdentifier("obratix_hosts", resourceType, ResourceLookup.packageName);
    public static int obratix_please_input_password = ResourceLookup.resources.getIdentifier("obratix_please_input_password", resourceType, ResourceLookup.packageName);
    public static int obratix_please_input_tel = ResourceLookup.resources.getIdentifier("obratix_please_input_tel", resourceType, ResourceLookup.packageName);
    public static int obratix_please_input_true_name = ResourceLookup.resources.getIdentifier("obratix_please_input_true_name", resourceType, ResourceLookup.packageName);
    public static int obratix_please_input_username = ResourceLookup.resources.getIdentifier("obratix_please_input_username", resourceType, ResourceLookup.packageName);
    public static int obratix_prompt = ResourceLookup.resources.getIdentifier("obratix_prompt", resourceType, ResourceLookup.packageName);
    public static int obratix_reg_title = ResourceLookup.resources.getIdentifier("obratix_reg_title", resourceType, ResourceLookup.packageName);
    public static int obratix_register_title = ResourceLookup.resources.getIdentifier("obratix_register_title", resourceType, ResourceLookup.packageName);
    public static int obratix_rememberpwd = ResourceLookup.resources.getIdentifier("obratix_rememberpwd", resourceType, ResourceLookup.packageName);
    public static int obratix_reminder = ResourceLookup.resources.getIdentifier("obratix_reminder", resourceType, ResourceLookup.packageName);
    public static int obratix_retry = ResourceLookup.resources.getIdentifier("obratix_retry", resourceType, ResourceLookup.packageName);
    public static int obratix_server_return_error = ResourceLookup.resources.getIdentifier("obratix_server_return_error", resourceType, ResourceLookup.packageName);
    public static int obratix_submit = ResourceLookup.resources.getIdentifier("obratix_submit", resourceType, ResourceLookup.packageName);
    public static int obratix_sure = ResourceLookup.resources.getIdentifier("obratix_sure", resourceType, ResourceLookup.packageName);
    public static int obratix_tel_format_error_please_input_correct = ResourceLookup.resources.getIdentifier("obratix_tel_format_error_please_input_correct", resourceType, ResourceLookup.packageName);
    public static int obratix_tel_register = ResourceLookup.resources.getIdentifier("obratix_tel_register", resourceType, ResourceLookup.packageName);
    public static int obratix_username = ResourceLookup.resources.getIdentifier("obratix_username", resourceType, ResourceLookup.packageName);
    public static int obratix_username_error_input_again = ResourceLookup.resources.getIdentifier("obratix_username_error_input_again", resourceType, ResourceLookup.packageName);
    public static int obratix_username_format_error = ResourceLookup.resources.getIdentifier("obratix_username_format_error", resourceType, ResourceLookup.packageName);
    /**
     * The trailing 1 belongs to the resource name. This field and obratix_username_format_error
     * two lines above are looked up separately, and each gets its own id or its own 0.
     */
    public static int obratix_username_format_error1 = ResourceLookup.resources.getIdentifier("obratix_username_format_error1", resourceType, ResourceLookup.packageName);
    public static int obratix_username_hit = ResourceLookup.resources.getIdentifier("obratix_username_hit", resourceType, ResourceLookup.packageName);
    public static int obratix_username_login_hit = ResourceLookup.resources.getIdentifier("obratix_username_login_hit", resourceType, ResourceLookup.packageName);
    public static int obratix_verification = ResourceLookup.resources.getIdentifier("obratix_verification", resourceType, ResourceLookup.packageName);
    public static int obratix_warnpic = ResourceLookup.resources.getIdentifier("obratix_warnpic", resourceType, ResourceLookup.packageName);
    public static int obratix_closetitle = ResourceLookup.resources.getIdentifier("obratix_closetitle", resourceType, ResourceLookup.packageName);
    public static int obratix_register = ResourceLookup.resources.getIdentifier("obratix_register", resourceType, ResourceLookup.packageName);
    public static int obratix_login = ResourceLookup.resources.getIdentifier("obratix_login", resourceType, ResourceLookup.packageName);
    public static int obratix_reg_and_login = ResourceLookup.resources.getIdentifier("obratix_reg_and_login", resourceType, ResourceLookup.packageName);
    public static int obratix_captcha_hit = ResourceLookup.resources.getIdentifier("obratix_captcha_hit", resourceType, ResourceLookup.packageName);
    public static int obratix_tourist_before = ResourceLookup.resources.getIdentifier("obratix_tourist_before", resourceType, ResourceLookup.packageName);
    public static int obratix_tourist_content = ResourceLookup.resources.getIdentifier("obratix_tourist_content", resourceType, ResourceLookup.packageName);
    public static int obratix_tourist_switch = ResourceLookup.resources.getIdentifier("obratix_tourist_switch", resourceType, ResourceLookup.packageName);
    /**
     * The missing spaces after the commas in this and the next few calls change nothing. The
     * arguments and the resolved id are the same as in the lines written with spaces.
     */
    public static int obratix_tourist_enter = ResourceLookup.resources.getIdentifier("obratix_tourist_enter",resourceType,ResourceLookup.packageName);
    public static int obratix_login_success = ResourceLookup.resources.getIdentifier("obratix_login_success",resourceType,ResourceLookup.packageName);
    public static int obratix_login_failed = ResourceLookup.resources.getIdentifier("obratix_login_failed",resourceType,ResourceLookup.packageName);
    public static int obratix_logo = ResourceLookup.resources.getIdentifier("obratix_logo", resourceType, ResourceLookup.packageName);
    public static int obratix_login_title = ResourceLookup.resources.getIdentifier("obratix_login_title",resourceType,ResourceLookup.packageName);
    /**
     * Unprefixed names such as hello_world, app_name and action_settings are looked up in the same
     * package as the obratix_ names. Because the package argument is always
     * ResourceLookup.packageName, a string that exists only under some other package name is not
     * found and returns 0.
     */
    public static int hello_world = ResourceLookup.resources.getIdentifier("hello_world",resourceType,ResourceLookup.packageName);
    public static int obratix_service = ResourceLookup.resources.getIdentifier("obratix_service",resourceType,ResourceLookup.packageName);
    public static int obratix_user_register = ResourceLookup.resources.getIdentifier("obratix_user_register", resourceType, ResourceLookup.packageName);
    public static int obratix_user_register_cancel = ResourceLookup.resources.getIdentifier("obratix_user_register_cancel", resourceType, ResourceLookup.packageName);
    public static int obratix_user_modify_account = ResourceLookup.resources.getIdentifier("obratix_user_modify_account", resourceType, ResourceLookup.packageName);
    public static int obratix_user_modify_account_hit = ResourceLookup.resources.getIdentifier("obratix_user_modify_account_hit", resourceType, ResourceLookup.packageName);
    public static int obratix_modify_success = ResourceLookup.resources.getIdentifier("obratix_modify_success", resourceType, ResourceLookup.packageName);
    public static int obratix_user_change_password = ResourceLookup.resources.getIdentifier("obratix_user_change_password", resourceType, ResourceLookup.packageName);
    public static int obratix_user_pay_cancel = ResourceLookup.resources.getIdentifier("obratix_user_pay_cancel", resourceType, ResourceLookup.packageName);
    public static int obratix_user_login_cancel = ResourceLookup.resources.getIdentifier("obratix_user_login_cancel", resourceType, ResourceLookup.packageName);
    public static int obratix_upgrade = ResourceLookup.resources.getIdentifier("obratix_upgrade", resourceType, ResourceLookup.packageName);
    public static int obratix_close_login = ResourceLookup.resources.getIdentifier("obratix_close_login", resourceType, ResourceLookup.packageName);
    public static int obratix_upgrade_success = ResourceLookup.resources.getIdentifier("obratix_upgrade_success", resourceType, ResourceLookup.packageName);
    public static int obratix_user_not_login_or_login_timeout = ResourceLookup.resources.getIdentifier("obratix_user_not_login_or_login_timeout", resourceType, ResourceLookup.packageName);
    /**
     * This literal mixes case, with a capital P in forgetPwd. It matches only an XML name with
     * exactly those capitals, and it is a different name from obratix_forgetpwd declared earlier,
     * which is all lowercase.
     */
    public static int obratix_login_forgetPwd = ResourceLookup.resources.getIdentifier("obratix_login_forgetPwd", resourceType, ResourceLookup.packageName);
    public static int obratix_certification = ResourceLookup.resources.getIdentifier("obratix_certification", resourceType, ResourceLookup.packageName);
    public static int obratix_account_register = ResourceLookup.resources.getIdentifier("obratix_account_register",resourceType,ResourceLookup.packageName);
    public static int obratix_determine = ResourceLookup.resources.getIdentifier("obratix_determine", resourceType, ResourceLookup.packageName);
    public static int obratix_please_input_verification_code = ResourceLookup.resources.getIdentifier("obratix_please_input_verification_code", resourceType, ResourceLookup.packageName);
    public static int obratix_active = ResourceLookup.resources.getIdentifier("obratix_active", resourceType, ResourceLookup.packageName);
    public static int obratix_already_send_verification_code = ResourceLookup.resources.getIdentifier("obratix_already_send_verification_code", resourceType, ResourceLookup.packageName);
    public static int obratix_oauth_login_cancel = ResourceLookup.resources.getIdentifier("obratix_oauth_login_cancel", resourceType, ResourceLookup.packageName);
    public static int obratix_oauth_login_fail = ResourceLookup.resources.getIdentifier("obratix_oauth_login_fail", resourceType, ResourceLookup.packageName);
    public static int obratix_tourist_up = ResourceLookup.resources.getIdentifier("obratix_tourist_up", resourceType, ResourceLookup.packageName);
    public static int obratix_welcome = ResourceLookup.resources.getIdentifier("obratix_welcome", resourceType, ResourceLookup.packageName);
    public static int obratix_tourist = ResourceLookup.resources.getIdentifier("obratix_tourist", resourceType, ResourceLookup.packageName);
    public static int obratix_welcome_change = ResourceLookup.resources.getIdentifier("obratix_welcome_change", resourceType, ResourceLookup.packageName);
    public static int obratix_welcome_wel = ResourceLookup.resources.getIdentifier("obratix_welcome_wel", resourceType, ResourceLookup.packageName);
    /**
     * This is the last name in the mixed group before the numbered error series resumes. A new
     * unnumbered string can be declared anywhere below resourceType, and placing it here or
     * elsewhere gives the same id.
     */
    public static int google_api_connect_failed = ResourceLookup.resources.getIdentifier("google_api_connect_failed", resourceType, ResourceLookup.packageName);
    /**
     * This continues the obratix_error_value series from 6 up to 61. It skips 28, 31 and 40,
     * which are declared in the earlier block. Between the two blocks every number from 1 to 61
     * appears exactly once.
     */
    public static int obratix_error_value6 = ResourceLookup.resources.getIdentifier("obratix_error_value6", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value7 = ResourceLookup.resources.getIdentifier("obratix_error_value7", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value8 = ResourceLookup.resources.getIdentifier("obratix_error_value8", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value9 = ResourceLookup.resources.getIdentifier("obratix_error_value9", resourceType, ResourceLookup.packageName);
    /**
     * The numbers carry no zero padding, so obratix_error_value10 and obratix_error_value1 are
     * distinct names, and neither is a prefix match of the other. Sorting these names as text
     * would put 10 before 2, which is why the numbered order in this file is kept by hand.
     */
    public static int obratix_error_value10 = ResourceLookup.resources.getIdentifier("obratix_error_value10", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value11 = ResourceLookup.resources.getIdentifier("obratix_error_value11", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value12 = ResourceLookup.resources.getIdentifier("obratix_error_value12", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value13 = ResourceLookup.resources.getIdentifier("obratix_error_value13", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value14 = ResourceLookup.resources.getIdentifier("obratix_error_value14", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value15 = ResourceLookup.resources.getIdentifier("obratix_error_value15", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value16 = ResourceLookup.resources.getIdentifier("obratix_error_value16", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value17 = ResourceLookup.resources.getIdentifier("obratix_error_value17", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value18 = ResourceLookup.resources.getIdentifier("obratix_error_value18", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value19 = ResourceLookup.resources.getIdentifier("obratix_error_value19", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value20 = ResourceLookup.resources.getIdentifier("obratix_error_value20", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value21 = ResourceLookup.resources.getIdentifier("obratix_error_value21", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value22 = ResourceLookup.resources.getIdentifier("obratix_error_value22", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value23 = ResourceLookup.resources.getIdentifier("obratix_error_value23", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value24 = ResourceLookup.resources.getIdentifier("obratix_error_value24", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value25 = ResourceLookup.resources.getIdentifier("obratix_error_value25", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value26 = ResourceLookup.resources.getIdentifier("obratix_error_value26", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value27 = ResourceLookup.resources.getIdentifier("obratix_error_value27", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value29 = ResourceLookup.resources.getIdentifier("obratix_error_value29", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value30 = ResourceLookup.resources.getIdentifier("obratix_error_value30", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value32 = ResourceLookup.resources.getIdentifier("obratix_error_value32", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value33 = ResourceLookup.resources.getIdentifier("obratix_error_value33", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value34 = ResourceLookup.resources.getIdentifier("obratix_error_value34", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value35 = ResourceLookup.resources.getIdentifier("obratix_error_value35", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value36 = ResourceLookup.resources.getIdentifier("obratix_error_value36", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value37 = ResourceLookup.resources.getIdentifier("obratix_error_value37", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value38 = ResourceLookup.resources.getIdentifier("obratix_error_value38", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value39 = ResourceLookup.resources.getIdentifier("obratix_error_value39", resourceType, ResourceLookup.packageName);
    /**
     * Value 40 is absent between 39 and 41 in this block only because it is declared in the first
     * block. Each name still resolves on its own, so the gap has no effect on the lookup.
     */
    public static int obratix_error_value41 = ResourceLookup.resources.getIdentifier("obratix_error_value41", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value42 = ResourceLookup.resources.getIdentifier("obratix_error_value42", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value43 = ResourceLookup.resources.getIdentifier("obratix_error_value43", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value44 = ResourceLookup.resources.getIdentifier("obratix_error_value44", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value45 = ResourceLookup.resources.getIdentifier("obratix_error_value45", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value46 = ResourceLookup.resources.getIdentifier("obratix_error_value46", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value47 = ResourceLookup.resources.getIdentifier("obratix_error_value47", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value48 = ResourceLookup.resources.getIdentifier("obratix_error_value48", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value49 = ResourceLookup.resources.getIdentifier("obratix_error_value49", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value50 = ResourceLookup.resources.getIdentifier("obratix_error_value50", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value51 = ResourceLookup.resources.getIdentifier("obratix_error_value51", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value52 = ResourceLookup.resources.getIdentifier("obratix_error_value52", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value53 = ResourceLookup.resources.getIdentifier("obratix_error_value53", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value54 = ResourceLookup.resources.getIdentifier("obratix_error_value54", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value55 = ResourceLookup.resources.getIdentifier("obratix_error_value55", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value56 = ResourceLookup.resources.getIdentifier("obratix_error_value56", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value57 = ResourceLookup.resources.getIdentifier("obratix_error_value57", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value58 = ResourceLookup.resources.getIdentifier("obratix_error_value58", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value59 = ResourceLookup.resources.getIdentifier("obratix_error_value59", resourceType, ResourceLookup.packageName);
    public static int obratix_error_value60 = ResourceLookup.resources.getIdentifier("obratix_error_value60", resourceType, ResourceLookup.packageName);
    /**
     * Value 61 is the highest number declared in either block. A value 62 would go directly after
     * this line to keep the second block in numeric order.
     */
    public static int obratix_error_value61 = ResourceLookup.resources.getIdentifier("obratix_error_value61", resourceType, ResourceLookup.packageName);
    /**
     * obratix_result_1 to obratix_result_38 are declared in one unbroken run, in order, here
     * and below. A new number should keep that order so that gaps are easy to spot.
     */
    public static int obratix_result_1 = ResourceLookup.resources.getIdentifier("obratix_result_1", resourceType, ResourceLookup.packageName);
    /**
     * Like the error series, each obratix_result number is fixed in its literal and is not derived
     * from its neighbour. result_2 is found by its own name search and would be 0 even if result_1
     * resolved.
     */
    public static int obratix_result_2 = ResourceLookup.resources.getIdentifier("obratix_result_2", resourceType, ResourceLookup.packageName);
    public static int obratix_result_3 = ResourceLookup.resources.getIdentifier("obratix_result_3", resourceType, ResourceLookup.packageName);
    public static int obratix_result_4 = ResourceLookup.resources.getIdentifier("obratix_result_4", resourceType, ResourceLookup.packageName);
    public static int obratix_result_5 = ResourceLookup.resources.getIdentifier("obratix_result_5", resourceType, ResourceLookup.packageName);
    public static int obratix_result_6 = ResourceLookup.resources.getIdentifier("obratix_result_6", resourceType, ResourceLookup.packageName);
    public static int obratix_result_7 = ResourceLookup.resources.getIdentifier("obratix_result_7", resourceType, ResourceLookup.packageName);
    public static int obratix_result_8 = ResourceLookup.resources.getIdentifier("obratix_result_8", resourceType, ResourceLookup.packageName);
    public static int obratix_result_9 = ResourceLookup.resources.getIdentifier("obratix_result_9", resourceType, ResourceLookup.packageName);
    public static int obratix_result_10 = ResourceLookup.resources.getIdentifier("obratix_result_10", resourceType, ResourceLookup.packageName);
    public static int obratix_result_11 = ResourceLookup.resources.getIdentifier("obratix_result_11", resourceType, ResourceLookup.packageName);
    public static int obratix_result_12 = ResourceLookup.resources.getIdentifier("obratix_result_12", resourceType, ResourceLookup.packageName);
    public static int obratix_result_13 = ResourceLookup.resources.getIdentifier("obratix_result_13", resourceType, ResourceLookup.packageName);
    public static int obratix_result_14 = ResourceLookup.resources.getIdentifier("obratix_result_14", resourceType, ResourceLookup.packageName);
    public static int obratix_result_15 = ResourceLookup.resources.getIdentifier("obratix_result_15", resourceType, ResourceLookup.packageName);
    public static int obratix_result_16 = ResourceLookup.resources.getIdentifier("obratix_result_16", resourceType, ResourceLookup.packageName);
    public static int obratix_result_17 = ResourceLookup.resources.getIdentifier("obratix_result_17", resourceType, ResourceLookup.packageName);
    public static int obratix_result_18 = ResourceLookup.resources.getIdentifier("obratix_result_18", resourceType, ResourceLookup.packageName);
    public static int obratix_result_19 = ResourceLookup.resources.getIdentifier("obratix_result_19", resourceType, ResourceLookup.packageName);
    public static int obratix_result_20 = ResourceLookup.resources.getIdentifier("obratix_result_20", resourceType, ResourceLookup.packageName);
    public static int obratix_result_21 = ResourceLookup.resources.getIdentifier("obratix_result_21", resourceType, ResourceLookup.packageName);
    public static int obratix_result_22 = ResourceLookup.resources.getIdentifier("obratix_result_22", resourceType, ResourceLookup.packageName);
    public static int obratix_result_23 = ResourceLookup.resources.getIdentifier("obratix_result_23", resourceType, ResourceLookup.packageName);
    public static int obratix_result_24 = ResourceLookup.resources.getIdentifier("obratix_result_24", resourceType, ResourceLookup.packageName);
    public static int obratix_result_25 = ResourceLookup.resources.getIdentifier("obratix_result_25", resourceType, ResourceLookup.packageName);
    public static int obratix_result_26 = ResourceLookup.resources.getIdentifier("obratix_result_26", resourceType, ResourceLookup.packageName);
    public static int obratix_result_27 = ResourceLookup.resources.getIdentifier("obratix_result_27", resourceType, ResourceLookup.packageName);
    public static int obratix_result_28 = ResourceLookup.resources.getIdentifier("obratix_result_28", resourceType, ResourceLookup.packageName);
    public static int obratix_result_29 = ResourceLookup.resources.getIdentifier("obratix_result_29", resourceType, ResourceLookup.packageName);
    public static int obratix_result_30 = ResourceLookup.resources.getIdentifier("obratix_result_30", resourceType, ResourceLookup.packageName);
    public static int obratix_result_31 = ResourceLookup.resources.getIdentifier("obratix_result_31", resourceType, ResourceLookup.packageName);
    public static int obratix_result_32 = ResourceLookup.resources.getIdentifier("obratix_result_32", resourceType, ResourceLookup.packageName);
    public static int obratix_result_33 = ResourceLookup.resources.getIdentifier("obratix_result_33", resourceType, ResourceLookup.packageName);

    /**
     * The blank line above splits the obratix_result run only visually. Initialization still runs
     * straight through from result_33 to result_34 in textual order, and the set of names looked
     * up is unchanged.
     */
    public static int obratix_result_34 = ResourceLookup.resources.getIdentifier("obratix_result_34", resourceType, ResourceLookup.packageName);
    public static int obratix_result_35 = ResourceLookup.resources.getIdentifier("obratix_result_35", resourceType, ResourceLookup.packageName);
    public static int obratix_result_36 = ResourceLookup.resources.getIdentifier("obratix_result_36", resourceType, ResourceLookup.packageName);
    public static int obratix_result_37 = ResourceLookup.resources.getIdentifier("obratix_result_37", resourceType, ResourceLookup.packageName);
    /**
     * result_38 ends the run. A result_39 belongs directly after this line, above
     * obratix_PermissionDesCription, so that the numbers stay together without a gap.
     */
    public static int obratix_result_38 = ResourceLookup.resources.getIdentifier("obratix_result_38", resourceType, ResourceLookup.packageName);
    /**
     * This name has capitals in two places, P and the C in DesCription. getIdentifier finds it
     * only if the XML name has the same capitals, and any other casing leaves the field at 0.
     */
    public static int obratix_PermissionDesCription = ResourceLookup.resources.getIdentifier("obratix_PermissionDesCription", resourceType, ResourceLookup.packageName);

    /**
     * The com_facebook_ names are looked up exactly like the obratix_ ones. Strings that a library
     * adds to the app's merged resources at build time are found under the app's package name.
     * Because the lookup uses a string and not an R.string reference, removing the library that
     * supplies these names causes no compile error; these fields just become 0.
     */
    public static int com_facebook_like_button_liked = ResourceLookup.resources.getIdentifier("com_facebook_like_button_liked", resourceType, ResourceLookup.packageName);
    public static int com_facebook_loginview_cancel_action = ResourceLookup.resources.getIdentifier("com_facebook_loginview_cancel_action", resourceType, ResourceLookup.packageName);
    public static int com_facebook_loginview_log_out_action = ResourceLookup.resources.getIdentifier("com_facebook_loginview_log_out_action", resourceType, ResourceLookup.packageName);
    public static int com_facebook_loginview_log_out_button = ResourceLookup.resources.getIdentifier("com_facebook_loginview_log_out_button", resourceType, ResourceLookup.packageName);
    public static int com_facebook_loginview_logged_in_as = ResourceLookup.resources.getIdentifier("com_facebook_loginview_logged_in_as", resourceType, ResourceLookup.packageName);
    public static int com_facebook_loginview_logged_in_using_facebook = ResourceLookup.resources.getIdentifier("com_facebook_loginview_logged_in_using_facebook", resourceType, ResourceLookup.packageName);
    public static int com_facebook_loginview_log_in_button = ResourceLookup.resources.getIdentifier("com_facebook_loginview_log_in_button", resourceType, ResourceLookup.packageName);
    public static int com_facebook_like_button_not_liked = ResourceLookup.resources.getIdentifier("com_facebook_like_button_not_liked", resourceType, ResourceLookup.packageName);
    /**
     * com_facebook_loading and obratix_loading are two separate names. Each resolves to its own
     * id, and neither lookup falls back to the other when one is missing.
     */
    public static int com_facebook_loading = ResourceLookup.resources.getIdentifier("com_facebook_loading", resourceType, ResourceLookup.packageName);
    public static int com_facebook_device_auth_instructions = ResourceLookup.resources.getIdentifier("com_facebook_device_auth_instructions", resourceType, ResourceLookup.packageName);

    /**
     * The blank line above only groups the declarations visually. The lookups before and after it
     * run in the same initialization pass, in order.
     */
    public static int com_facebook_image_download_unknown_error = ResourceLookup.resources.getIdentifier("com_facebook_image_download_unknown_error", resourceType, ResourceLookup.packageName);
    public static int com_facebook_loginview_log_in_button_long = ResourceLookup.resources.getIdentifier("com_facebook_loginview_log_in_button_long", resourceType, ResourceLookup.packageName);
    public static int com_facebook_tooltip_default = ResourceLookup.resources.getIdentifier("com_facebook_tooltip_default", resourceType, ResourceLookup.packageName);
    public static int com_facebook_internet_permission_error_title = ResourceLookup.resources.getIdentifier("com_facebook_internet_permission_error_title", resourceType, ResourceLookup.packageName);
    public static int com_facebook_internet_permission_error_message = ResourceLookup.resources.getIdentifier("com_facebook_internet_permission_error_message", resourceType, ResourceLookup.packageName);
    public static int com_facebook_send_button_text = ResourceLookup.resources.getIdentifier("com_facebook_send_button_text", resourceType, ResourceLookup.packageName);
    public static int com_facebook_share_button_text = ResourceLookup.resources.getIdentifier("com_facebook_share_button_text", resourceType, ResourceLookup.packageName);
    /**
     * This name lacks the com_facebook_ prefix but is searched the same way, under
     * ResourceLookup.packageName with type "string". Its presence is checked only when the class
     * loads, and a missing entry gives 0.
     */
    public static int messenger_send_button_text = ResourceLookup.resources.getIdentifier("messenger_send_button_text", resourceType, ResourceLookup.packageName);

    /**
     * The common_google_play_services_ names form one group that resolves only if strings with
     * these exact names are present in the app's merged resources. Each missing name gives 0
     * independently, so some fields in the group can resolve while others do not.
     */
    public static int common_google_play_services_api_unavailable_text = ResourceLookup.resources.getIdentifier("common_google_play_services_api_unavailable_text", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_enable_button = ResourceLookup.resources.getIdentifier("common_google_play_services_enable_button", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_enable_text = ResourceLookup.resources.getIdentifier("common_google_play_services_enable_text", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_enable_title = ResourceLookup.resources.getIdentifier("common_google_play_services_enable_title", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_install_button = ResourceLookup.resources.getIdentifier("common_google_play_services_install_button", resourceType, ResourceLookup.packageName);
    /**
     * The _phone and _tablet variants are both looked up at class load, whatever device is
     * running. Nothing here chooses between them, so a caller that wants one has to pick the field
     * itself.
     */
    public static int common_google_play_services_install_text_phone = ResourceLookup.resources.getIdentifier("common_google_play_services_install_text_phone", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_install_text_tablet = ResourceLookup.resources.getIdentifier("common_google_play_services_install_text_tablet", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_install_title = ResourceLookup.resources.getIdentifier("common_google_play_services_install_title", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_invalid_account_text = ResourceLookup.resources.getIdentifier("common_google_play_services_invalid_account_text", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_invalid_account_title = ResourceLookup.resources.getIdentifier("common_google_play_services_invalid_account_title", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_network_error_text = ResourceLookup.resources.getIdentifier("common_google_play_services_network_error_text", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_network_error_title = ResourceLookup.resources.getIdentifier("common_google_play_services_network_error_title", resourceType, ResourceLookup.packageName);
    /**
     * A notification ticker id is used like any other id here. It is an int that a caller passes
     * to a Resources or Context method to get the text, and 0 here means the name was not found at
     * load time.
     */
    public static int common_google_play_services_notification_ticker = ResourceLookup.resources.getIdentifier("common_google_play_services_notification_ticker", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_resolution_required_text = ResourceLookup.resources.getIdentifier("common_google_play_services_resolution_required_text", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_resolution_required_title = ResourceLookup.resources.getIdentifier("common_google_play_services_resolution_required_title", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_restricted_profile_text = ResourceLookup.resources.getIdentifier("common_google_play_services_restricted_profile_text", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_restricted_profile_title = ResourceLookup.resources.getIdentifier("common_google_play_services_restricted_profile_title", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_sign_in_failed_text = ResourceLookup.resources.getIdentifier("common_google_play_services_sign_in_failed_text", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_sign_in_failed_title = ResourceLookup.resources.getIdentifier("common_google_play_services_sign_in_failed_title", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_unknown_issue = ResourceLookup.resources.getIdentifier("common_google_play_services_unknown_issue", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_unsupported_text = ResourceLookup.resources.getIdentifier("common_google_play_services_unsupported_text", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_unsupported_title = ResourceLookup.resources.getIdentifier("common_google_play_services_unsupported_title", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_update_button = ResourceLookup.resources.getIdentifier("common_google_play_services_update_button", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_update_text = ResourceLookup.resources.getIdentifier("common_google_play_services_update_text", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_update_title = ResourceLookup.resources.getIdentifier("common_google_play_services_update_title", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_updating_text = ResourceLookup.resources.getIdentifier("common_google_play_services_updating_text", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_updating_title = ResourceLookup.resources.getIdentifier("common_google_play_services_updating_title", resourceType, ResourceLookup.packageName);
    public static int common_google_play_services_wear_update_text = ResourceLookup.resources.getIdentifier("common_google_play_services_wear_update_text", resourceType, ResourceLookup.packageName);
    /**
     * common_open_on_phone and the two common_signin_ names share the common_ prefix but not the
     * google_play_services part. They are separate names, each found or not found on its own.
     */
    public static int common_open_on_phone = ResourceLookup.resources.getIdentifier("common_open_on_phone", resourceType, ResourceLookup.packageName);
    public static int common_signin_button_text = ResourceLookup.resources.getIdentifier("common_signin_button_text", resourceType, ResourceLookup.packageName);
    public static int common_signin_button_text_long = ResourceLookup.resources.getIdentifier("common_signin_button_text_long", resourceType, ResourceLookup.packageName);
    /**
     * default_web_client_id is the last field, and class initialization finishes after this
     * lookup. Only then can other code read any field here, so a lookup that throws on this line,
     * for example through a null ResourceLookup.resources, makes the whole class unusable, not
     * just this field.
     */
    public static int default_web_client_id = ResourceLookup.resources.getIdentifier("default_web_client_id", resourceType, ResourceLookup.packageName);

}
