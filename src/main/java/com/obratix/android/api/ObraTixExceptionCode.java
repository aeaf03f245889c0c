/*
 * Carries a numeric result code from API calls as a checked exception and turns codes into
 * user-facing text. The constructors record the code, and the message constructors also overwrite
 * one static errorMessage shared by every instance. Both getErrorMessage overloads read CODE_MAP,
 * which stays empty until init() fills it with code-to-string-resource pairs resolved through
 * ResourceLookup. Codes absent from the map fall back to a stored message or to the raw code.
 */
package com.obratix.android.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.obratix.android.utils.ResourceLookup;
import com.obratix.android.utils.StringResourceIds;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * 异常
 * 
 */
public class ObraTixExceptionCode extends Exception {

	private static final long serialVersionUID = 6062542950042876578L;
	public static final int S_OK = 0;
	/**
	 * Defaults to E_FAIL (-1), so exceptions built only from a cause or a message report -1, which
	 * init() maps to the same text as E_FAIL.
	 */
	public int mCode = -1;
	public static final int E_FAIL = -1;
	/**
	 * Set only by the three-argument constructor and null otherwise.
	 */
	public JSONObject newConfig;
	public static final int E_INDEX_IS_NOT_EXISTS_ON_DB = -1001;
	public static final int E_INDEX_IS_EXISTS = -1002;
	public static final int E_FILENAME_IS_NOT_EXISTS = -1003;
	public static final int E_MD5_ERROR = -1004;
	public static final int E_FILESIZE_RROR = -1005;
	public static final int E_FONTSIZE_INVALID = -1006;
	public static final int E_MODE_INVALID = -1007;
	public static final int E_YOU_HAVE_BEEN_BANNED = -1009;

	public static final int E_CONTENT_HAVE_CONTAIN_UNALLOW_KEYWORDS = -1008;
	public static final int E_CONTENT_IS_TOO_LONG = -1010;
	public static final int E_PLAYTIME_ERROR = -1011;

	public static final int E_ACCESS_KEY_INVALID = -2;
	public static final int E_API_SIGN_INVALID = -3;
	public static final int E_ACCOUNT_IS_NOT_LOGIN = -101;
	public static final int E_ACCOUNT_IS_BANNDED = -102;
	public static final int E_CREDITS_IS_NOT_ENOUGH = -103;
	public static final int E_COINS_IS_NOT_ENOUGH = -104;
	public static final int E_CAPTCHA_IS_NOT_MATCH = -105;
	public static final int E_LOTTERY_IS_NOT_STARTED = -201;
	public static final int E_LOTTERY_IS_END = -202;
	public static final int E_CARD_IS_GIVEN_AWAY = -203;
	public static final int E_REQUEST_ERROR = -400;
	public static final int E_ACCESS_DENIED = -403;
	public static final int E_DOCUMENT_IS_NOT_EXISTS = -404;
	public static final int E_IN_MAINTENANCE = -444;
	/**
	 * Shares the value -1 with E_FAIL, so a lookup cannot tell the two apart and both resolve to
	 * obratix_error_value1.
	 */
	public static final int E_APPLICATION_NOT_EXISTS_OR_IS_BANNDED = -1;
	public static final int E_SERVER_INTERNAL_ERROR = -500;
	public static final int E_SYSTEM_ERROR = -501;
	public static final int E_SERVER_API_ERROR = -502;
	public static final int E_SERVER_REQUESET_FREQUENT = -503;

	public static final int E_JSON_RESOLVE_ERROR = -10001;
	public static final int E_RESPONSE_EMPTY = -10002;

	/**
	 * Neither this code nor E_SERVER_CONFIG_ERROR is registered in init(), so both take the
	 * fallback branches of getErrorMessage.
	 */
	public static final int E_CODE_TOKEN_ERROR = 900000;

	public static final int E_SERVER_CONFIG_ERROR = 600000;


	/**
	 * 游戏不可激活
	 */
	public static final int E_GAME_NOT_ACTIVEABLE = 500001;

	/**
	 * 密码错误
	 */
	public static final int E_PASSWORD_ERROR = 500002;

	/**
	 * 用户不存在
	 */
	public static final int E_USER_IS_NOT_EXISTS = 500003;

	/**
	 * 密码错误次数过多
	 */
	public static final int E_PASSWORD_RETRIED_TOO_MANY_TIMES = 500004;

	/**
	 * 用户名太长
	 */
	public static final int E_USERNAME_TOO_LONG = 500005;
	/**
	 * 密码太短
	 */
	public static final int E_PASSWORD_TOO_SHORT = 500006;
	/**
	 * 用户名格式错误
	 */
	public static final int E_USERNAME_FORMAT_ERROR = 500007;

	/**
	 * 该用户名已存在
	 */
	public static final int E_USERNAME_EXISTS = 500008;

	/**
	 * 邮箱已存在
	 */
	public static final int E_EMAIL_EXISTS = 500009;
	/**
	 * 邮箱格式错误
	 */
	public static final int E_EMAIL_FORMAT_ERROR = -621;
	public static final int E_ACTIVE_COUNT_TRIGGLE_LIMITS = -624;
	public static final int E_PASSWORD_IS_LEAKED = -628;
	/**
	 * 无效激活
	 */
	public static final int E_INVALD_ACTIVATION = 500010;

	/**
	 * 已经使用过的激活码
	 */
	public static final int E_USED_ACTIVATION = 500011;

	/**
	 * 无需激活
	 */
	public static final int E_ACTIVATION_UNNECESSARY = 500012;

	/**
	 * 激活失败
	 */
	public static final int E_FAIL_ACTIVATION = 500013;

	/**
	 * 您名下没有激活码
	 */
	public static final int E_NOT_MATCHED_ACTIVATION = 500014;

	/**
	 * 请输入正确的手机号
	 */
	public static final int E_TEL_INVALID = 500015;
	/**
	 * 该手机号已绑定
	 */
	public static final int E_TEL_EXIST = 500016;
	/**
	 * 获取验证码失败
	 */
	public static final int E_SEND_CAPATCHA_ERROR = 500017;
	/**
	 * 添加充值订单失败
	 */
	public static final int E_ADD_PAY_ORDER_ERROR = 500018;
	/**
	 * 该用户不存在
	 */
	public static final int E_USER_NOT_EXIST = 500019;

	/**
	 * 游客充值功能关闭
	 */
	public static final int E_TOURIST_RECHARGE_CLOSED = -15;

	/**
	 * Returns the mapped resource text when init() has registered the code. Otherwise it returns
	 * the last message handed to a two- or three-argument constructor of any instance, whatever
	 * code that instance had. For example, after new ObraTixExceptionCode(900000, "expired"),
	 * getErrorMessage(900000) returns "expired".
	 */
	public static String getErrorMessage(int code){
		String message = null;
		if (CODE_MAP.containsKey(code)) {
			// The raw map returns Object, so the value is cast back to the resource id; the int
			// key is boxed to Integer, which matches the boxed keys put by init().
			int res = (Integer) CODE_MAP.get(code);
			message = ResourceLookup.lookup.getString(res);
		} else {
			// TextUtils.isEmpty treats null as empty, so until a message constructor runs, this
			// branch returns "unknown error", as it does for the literal "invalid response".
			if (TextUtils.isEmpty(errorMessage)||errorMessage.equals("invalid response")) {
				message = "unknown error";
			} else {
				message = errorMessage;
			}
		}

		return message;
	}

	/**
	 * Unlike the int overload, the fallback here ignores the static errorMessage and builds the
	 * text from the exception itself. It joins the obratix_error prefix, the code and getMessage()
	 * with no separators, so code 900000 with message "x" gives the prefix followed by "900000x".
	 */
	public static String getErrorMessage(ObraTixExceptionCode e) {
		String message = null;
		if (e == null) {
			message = ResourceLookup.lookup.getString(StringResourceIds.obratix_exception_null);
		} else if (CODE_MAP.containsKey(e.mCode)) {
			int res = (Integer) CODE_MAP.get(e.mCode);
			message = ResourceLookup.lookup.getString(res);
		} else {
			message = ResourceLookup.lookup.getString(StringResourceIds.obratix_error) + e.mCode + e.getMessage();
		}
		return message;
	}
	/**
	 * Static, so it holds the message from whichever two- or three-argument constructor ran last
	 * across all instances; only getErrorMessage(int) reads it.
	 */
	private static String errorMessage;

	public ObraTixExceptionCode(int code) {
		mCode = code;
	}

	/**
	 * Overwrites the shared errorMessage as well as setting this exception's own message.
	 */
	public ObraTixExceptionCode(int code, String messageStr) {
		super(messageStr);
		mCode = code;
		errorMessage = messageStr;
	}
	public ObraTixExceptionCode(int code, String messageStr,JSONObject data) {
		super(messageStr);
		mCode = code;
		errorMessage = messageStr;
		newConfig = data;
	}

	/**
	 * Neither this nor the String constructor touches mCode or errorMessage, so mCode stays -1.
	 */
	public ObraTixExceptionCode(Throwable cause) {
		super(cause);
	}

	public ObraTixExceptionCode(String message) {
		super(message);
	}
	@SuppressLint("UseSparseArrays")
	public static final Map CODE_MAP = new HashMap();
	/**
	 * Boxed and non-final, unlike the constants above; init() stores them as Integer keys, which
	 * equal the boxed ints used in lookups.
	 */
	public static Integer E_NICKNAME_OR_PWD_TOO_SHORT = 500020;
	public static Integer E_NICKNAME_TOO_LONG = 500021;
	public static Integer E_NICKNAME_EXIST = 500022;

	public static Integer E_PWD_ERROR = 500023;
	public static int E_CODE_PWD_TIMEOUT = -662;

	/**
	 * Must run before the getErrorMessage methods can return resource text. Each call puts the
	 * same pairs again, so repeating it leaves the map unchanged. Because
	 * E_APPLICATION_NOT_EXISTS_OR_IS_BANNDED equals E_FAIL, the first entry covers both.
	 */
	public static void init() {
		CODE_MAP.put(E_FAIL, StringResourceIds.obratix_error_value1);
		CODE_MAP.put(E_ACCESS_KEY_INVALID, StringResourceIds.obratix_error_value2);
		CODE_MAP.put(E_API_SIGN_INVALID, StringResourceIds.obratix_error_value3);
		CODE_MAP.put(E_ACCOUNT_IS_NOT_LOGIN, StringResourceIds.obratix_error_value4);
		CODE_MAP.put(E_ACCOUNT_IS_BANNDED, StringResourceIds.obratix_error_value5);
		CODE_MAP.put(E_CREDITS_IS_NOT_ENOUGH, StringResourceIds.obratix_error_value6);
		CODE_MAP.put(E_COINS_IS_NOT_ENOUGH, StringResourceIds.obratix_error_value7);
		CODE_MAP.put(E_CAPTCHA_IS_NOT_MATCH, StringResourceIds.obratix_error_value8);
		CODE_MAP.put(E_LOTTERY_IS_NOT_STARTED, StringResourceIds.obratix_error_value9);
		CODE_MAP.put(E_LOTTERY_IS_END, StringResourceIds.obratix_error_value10);
		CODE_MAP.put(E_CARD_IS_GIVEN_AWAY, StringResourceIds.obratix_error_value11);
		CODE_MAP.put(E_REQUEST_ERROR, StringResourceIds.obratix_error_value12);
		CODE_MAP.put(E_ACCESS_DENIED, StringResourceIds.obratix_error_value13);
		CODE_MAP.put(E_DOCUMENT_IS_NOT_EXISTS, StringResourceIds.obratix_error_value14);
		CODE_MAP.put(E_IN_MAINTENANCE, StringResourceIds.obratix_error_value15);
		CODE_MAP.put(E_SERVER_INTERNAL_ERROR, StringResourceIds.obratix_error_value16);
		CODE_MAP.put(E_SYSTEM_ERROR, StringResourceIds.obratix_error_value17);
		CODE_MAP.put(E_SERVER_API_ERROR, StringResourceIds.obratix_error_value18);
		CODE_MAP.put(E_SERVER_REQUESET_FREQUENT, StringResourceIds.obratix_error_value19);
		CODE_MAP.put(E_PASSWORD_TOO_SHORT, StringResourceIds.obratix_error_value20);
		CODE_MAP.put(E_USERNAME_FORMAT_ERROR, StringResourceIds.obratix_error_value21);
		CODE_MAP.put(E_USERNAME_TOO_LONG, StringResourceIds.obratix_error_value22);
		CODE_MAP.put(E_USERNAME_EXISTS, StringResourceIds.obratix_error_value23);
		CODE_MAP.put(E_EMAIL_FORMAT_ERROR, StringResourceIds.obratix_error_value24);
		CODE_MAP.put(E_EMAIL_EXISTS, StringResourceIds.obratix_error_value25);
		CODE_MAP.put(E_GAME_NOT_ACTIVEABLE, StringResourceIds.obratix_error_value26);
		CODE_MAP.put(E_ACTIVE_COUNT_TRIGGLE_LIMITS, StringResourceIds.obratix_error_value27);
		CODE_MAP.put(E_PASSWORD_RETRIED_TOO_MANY_TIMES, StringResourceIds.obratix_error_value28);

		CODE_MAP.put(E_USER_IS_NOT_EXISTS, StringResourceIds.obratix_error_value29);
		CODE_MAP.put(E_PASSWORD_ERROR, StringResourceIds.obratix_error_value30);
		CODE_MAP.put(E_PASSWORD_IS_LEAKED, StringResourceIds.obratix_error_value31);
		CODE_MAP.put(E_INVALD_ACTIVATION, StringResourceIds.obratix_error_value32);
		CODE_MAP.put(E_USED_ACTIVATION, StringResourceIds.obratix_error_value33);
		CODE_MAP.put(E_ACTIVATION_UNNECESSARY, StringResourceIds.obratix_error_value34);
		CODE_MAP.put(E_FAIL_ACTIVATION, StringResourceIds.obratix_error_value35);
		CODE_MAP.put(E_NOT_MATCHED_ACTIVATION, StringResourceIds.obratix_error_value36);
		CODE_MAP.put(E_TEL_INVALID, StringResourceIds.obratix_error_value37);
		CODE_MAP.put(E_TEL_EXIST, StringResourceIds.obratix_error_value38);
		CODE_MAP.put(E_SEND_CAPATCHA_ERROR, StringResourceIds.obratix_error_value39);
		CODE_MAP.put(E_ADD_PAY_ORDER_ERROR, StringResourceIds.obratix_error_value40);
		CODE_MAP.put(E_USER_NOT_EXIST, StringResourceIds.obratix_error_value41);
		CODE_MAP.put(E_NICKNAME_OR_PWD_TOO_SHORT, StringResourceIds.obratix_error_value42);
		CODE_MAP.put(E_NICKNAME_TOO_LONG, StringResourceIds.obratix_error_value43);
		CODE_MAP.put(E_NICKNAME_EXIST, StringResourceIds.obratix_error_value44);
		CODE_MAP.put(E_PWD_ERROR, StringResourceIds.obratix_error_value45);
		CODE_MAP.put(E_INDEX_IS_NOT_EXISTS_ON_DB, StringResourceIds.obratix_error_value46);
		CODE_MAP.put(E_INDEX_IS_EXISTS, StringResourceIds.obratix_error_value47);
		CODE_MAP.put(E_FILENAME_IS_NOT_EXISTS, StringResourceIds.obratix_error_value48);
		CODE_MAP.put(E_MD5_ERROR, StringResourceIds.obratix_error_value49);
		CODE_MAP.put(E_FILESIZE_RROR, StringResourceIds.obratix_error_value50);
		CODE_MAP.put(E_FONTSIZE_INVALID, StringResourceIds.obratix_error_value51);
		CODE_MAP.put(E_MODE_INVALID, StringResourceIds.obratix_error_value52);
		CODE_MAP.put(E_CONTENT_HAVE_CONTAIN_UNALLOW_KEYWORDS, StringResourceIds.obratix_error_value53);
		CODE_MAP.put(E_YOU_HAVE_BEEN_BANNED, StringResourceIds.obratix_error_value54);
		CODE_MAP.put(E_CONTENT_IS_TOO_LONG, StringResourceIds.obratix_error_value55);
		CODE_MAP.put(E_PLAYTIME_ERROR, StringResourceIds.obratix_error_value56);
		CODE_MAP.put(E_RESPONSE_EMPTY, StringResourceIds.obratix_error_value57);
		CODE_MAP.put(E_JSON_RESOLVE_ERROR, StringResourceIds.obratix_error_value58);
		CODE_MAP.put(E_CODE_PWD_TIMEOUT, StringResourceIds.obratix_error_value59);
		CODE_MAP.put(E_TOURIST_RECHARGE_CLOSED, StringResourceIds.obratix_error_value60);
	}

}
