/*
 * Turns each AuthApi method into a request to a server path. The public methods pass name, value
 * pairs to call or send. get adds the common ids, signs the query and tries the hosts in turn, and
 * fetch does the HTTP GET. call then reads the JSON reply and returns its data object, throwing
 * ObraTixExceptionCode for any code other than S_OK; send also turns network failures into code
 * -1. The host list is the only mutable instance state; it is swapped as a whole under the
 * instance lock and read as a copy.
 */
package com.obratix.android.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.model.CountryCode;
import com.obratix.android.model.Coupon;
import com.obratix.android.model.Notice;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.utils.CountryList;
import com.obratix.android.utils.ResourceLookup;
import com.obratix.android.utils.StringResourceIds;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.LinkedList;

import org.apache.http.HttpException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AuthApi used when the dynamic jar does not supply one. Each call is a GET to a host of the host
 * list (the system property obratix.hosts, else the string obratix_hosts; comma-separated base
 * URLs, ordered fastest first by DnsManager), its query carrying the
 * game's and the device's ids and signed with the app key. The reply is {"code", "message",
 * "data"}: code 0 is success.
 */
public class DefaultAuthApi implements AuthApi {
	/**
	 * Set by the constructor to the most recently built instance; ErrorReporter calls call on it,
	 * so a DefaultAuthApi must have been constructed before any event is reported.
	 */
	public static DefaultAuthApi instance;
	/**
	 * Base URLs in try order; only ever replaced, never edited in place, so a copy taken by
	 * getHostList stays as it was.
	 */
	private LinkedList<String> hostList;

	public DefaultAuthApi() {
		String hosts = System.getProperty("obratix.hosts", ResourceLookup.resources.getString(StringResourceIds.obratix_hosts));
		// Entries are split on commas but not trimmed, so a space after a comma stays part of the
		// next host's URL.
		hostList = new LinkedList<String>(Arrays.asList(hosts.split(",")));
		instance = this;
	}

	/**
	 * Returns a copy so that get can iterate while setHostList swaps the list from another thread.
	 */
	public synchronized LinkedList<String> getHostList() {
		return new LinkedList<String>(hostList);
	}

	/**
	 * Copies the argument, so later changes to the caller's list do not reach the requests.
	 */
	public synchronized void setHostList(LinkedList<String> hostList) {
		this.hostList = new LinkedList<String>(hostList);
	}

	/**
	 * Sends params (name, value pairs) with the common ids to path; returns the reply's data.
	 */
	JSONObject call(String path, String... params) throws ObraTixExceptionCode, HttpException, IOException {
		// The body is decoded as UTF-8 whatever charset the server declares.
		String body = new String(get(path, params), "UTF-8");
		JSONObject reply;
		try {
			reply = new JSONObject(body);
		} catch (JSONException e) {
			// Text that is not JSON, such as an HTML error page served with status 200, ends here
			// with the raw body as the message.
			throw new ObraTixExceptionCode(ObraTixExceptionCode.E_JSON_RESOLVE_ERROR, body);
		}
		// A reply without a code field counts as E_RESPONSE_EMPTY rather than as success.
		int code = reply.optInt("code", ObraTixExceptionCode.E_RESPONSE_EMPTY);
		if (code != ObraTixExceptionCode.S_OK) {
			// The server's message and data, which may be null, travel with the exception so
			// callers can read the error details.
			throw new ObraTixExceptionCode(code, reply.optString("message"), reply.optJSONObject("data"));
		}
		JSONObject data = reply.optJSONObject("data");
		// An empty object instead of null lets every caller use optString and the like directly;
		// register, for example, then returns "" when no uid came back.
		return data == null ? new JSONObject() : data;
	}

	/**
	 * call for the methods whose callers catch only ObraTixExceptionCode: a failed connection
	 * comes as code -1 with the network message.
	 */
	JSONObject send(String path, String... params) throws ObraTixExceptionCode {
		try {
			return call(path, params);
		} catch (HttpException | IOException e) {
			// The original exception is dropped, and callers see only E_FAIL with the localized
			// check-network text; an ObraTixExceptionCode from call passes through unchanged.
			throw new ObraTixExceptionCode(ObraTixExceptionCode.E_FAIL, ResourceLookup.lookup.getString(StringResourceIds.obratix_please_check_net));
		}
	}

	/** Tries each host in order until one answers. */
	private byte[] get(String path, String... params) throws HttpException, IOException {
		// The common fields go in first and the caller's pairs after them; ts is read once, so
		// every host tried gets the same timestamp.
		ObraTixHttpQueryMap query = new ObraTixHttpQueryMap();
		query.put("app_id", String.valueOf(SdkConfig.appId));
		query.put("channel", String.valueOf(SdkConfig.channel));
		query.put("server_id", String.valueOf(SdkConfig.serverId));
		query.put("merchant_id", String.valueOf(SdkConfig.merchantId));
		query.put("device_id", String.valueOf(SdkConfig.deviceId));
		query.put("sdk_ver", DynamicSdkLoader.constants.getSDK_Version());
		query.put("ts", String.valueOf(TimeUtils.currentTimeMillis()));
		// Pairs are read two at a time: "uid", null puts uid="" in the query, and a trailing name
		// without a value is ignored.
		for (int i = 0; i + 1 < params.length; i += 2) {
			query.put(params[i], params[i + 1] == null ? "" : params[i + 1]);
		}
		// Reaches the caller only when the host list is empty; otherwise it is replaced by the
		// last host's failure.
		IOException failure = new IOException("no host");
		for (String host : getHostList()) {
			// Host and path are joined as plain text, so host "h" and path "/login" give
			// "h/login".
			Uri.Builder uri = Uri.parse(host + path).buildUpon();
			try {
				// The query is appended and signed again on a fresh builder for each host.
				query.appendToUri(uri, String.valueOf(SdkConfig.appKey));
			} catch (GeneralSecurityException e) {
				// A signing failure does not depend on the host, so it ends the call at once
				// instead of trying the next one.
				throw new IOException(e);
			}
			// Only an IOException (refused connection, timeout, unresolved name) moves on to the
			// next host; an HttpException from a non-200 status leaves the loop and reaches the
			// caller directly.
			try {
				return fetch(uri.build().toString());
			} catch (IOException e) {
				failure = e;
			}
		}
		throw failure;
	}

	/**
	 * Reads the whole body into memory; get uses it, and downloadBitmap uses it for any URL
	 * without the common ids or signature.
	 */
	private static byte[] fetch(String url) throws HttpException, IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Allows 10 seconds to connect, then 15 seconds for each read.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(15000);
		try {
			int status = connection.getResponseCode();
			// Any status but 200, including other 2xx codes and redirects the connection did not
			// follow, becomes an HttpException.
			if (status != HttpURLConnection.HTTP_OK) {
				throw new HttpException("HTTP " + status + " " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int read; (read = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, read);
			}
			in.close();
			return out.toByteArray();
		} finally {
			// Runs on success and on every exception, releasing the connection.
			connection.disconnect();
		}
	}

	@Override
	public ObraTixAuth login(Context context, String username, String password, String uid, String accessKey) throws ObraTixExceptionCode, HttpException, IOException {
		return new ObraTixAuth(call("/login", "username", username, "password", password, "uid", uid, "access_key", accessKey));
	}

	@Override
	public ObraTixAuth loginByToken(Context context, String accessToken) throws ObraTixExceptionCode, HttpException, IOException {
		return new ObraTixAuth(call("/login/token", "access_token", accessToken));
	}

	@Override
	public ObraTixAuth getUserInfo(Context context, String uid, String accessToken, String username, int platform, Object extra) throws ObraTixExceptionCode, HttpException, IOException {
		// extra is not sent.
		return new ObraTixAuth(call("/user/info", "uid", uid, "access_token", accessToken, "username", username, "platform", String.valueOf(platform)));
	}

	@Override
	public Coupon getCoupon(Context context, String uid, String name, int type) throws ObraTixExceptionCode, HttpException, IOException {
		// The coupon is read from data.coupon; if it is absent or not an object, the result is
		// null.
		JSONObject coupon = call("/coupon", "uid", uid, "name", name, "type", String.valueOf(type)).optJSONObject("coupon");
		return coupon == null ? null : new Coupon(coupon);
	}

	@Override
	public void claimCoupon(Context context, String uid, String couponId) throws ObraTixExceptionCode {
		send("/coupon/claim", "uid", uid, "coupon_id", couponId);
	}

	@Override
	public ObraTixAuth authorize(Context context, String guid) throws ObraTixExceptionCode {
		return new ObraTixAuth(send("/guest", "guid", guid));
	}

	@Override
	public ObraTixAuth activate(Context context, String accessToken, String activationCode) throws ObraTixExceptionCode {
		return new ObraTixAuth(send("/activate", "access_token", accessToken, "activation_code", activationCode));
	}

	@Override
	public ObraTixAuth channelLogin(Context context, String channelUserId, String accessKey, String channelCode, int channelType, Object extra) throws ObraTixExceptionCode, IOException, HttpException {
		return new ObraTixAuth(call("/channel/login", "channel_user_id", channelUserId, "access_key", accessKey, "channel_code", channelCode, "channel_type", String.valueOf(channelType)));
	}

	@Override
	public void sendCaptcha(Context context, String tel, String countryCode, String captcha, String type) throws ObraTixExceptionCode {
		send("/sms", "tel", tel, "country_code", countryCode, "captcha", captcha, "type", type);
	}

	@Override
	public String register(Context context, String tel, String countryId, String nickname, String captcha, String password) throws ObraTixExceptionCode {
		// The SMS code is sent as sms_code, and optString gives "" when the server returns no uid.
		return send("/register/phone", "tel", tel, "country_id", countryId, "nickname", nickname, "sms_code", captcha, "password", password).optString("uid");
	}

	@Override
	public String loginByUsername(Context context, String username, String captcha, String password) throws ObraTixExceptionCode {
		// Posts to the username registration path and returns the new uid, or "" if none came
		// back.
		return send("/register/username", "username", username, "captcha", captcha, "password", password).optString("uid");
	}

	@Override
	public void resetPassword(Context context, String tel, String countryId, String captcha, String password) throws ObraTixExceptionCode {
		send("/password/reset", "tel", tel, "country_id", countryId, "sms_code", captcha, "password", password);
	}

	@Override
	public boolean changePassword(Context context, String tel, String countryId, String captcha, String password) throws ObraTixExceptionCode {
		// Failure arrives only as an exception, so whenever the call returns the result is true.
		resetPassword(context, tel, countryId, captcha, password);
		return true;
	}

	@Override
	public boolean bindPhone(Context context, String tel, String countryId, String captcha, String accessToken, String password) throws ObraTixExceptionCode {
		send("/guest/bind", "tel", tel, "country_id", countryId, "sms_code", captcha, "access_token", accessToken, "password", password);
		return true;
	}

	@Override
	public void verifyRealName(Context context, String uid, String realName, String idNumber) throws ObraTixExceptionCode {
		send("/realname", "uid", uid, "real_name", realName, "id_number", idNumber);
	}

	@Override
	public void requestLocation(Context context) throws ObraTixExceptionCode {
		// optInt yields 0 when country_id is missing or not a number.
		int countryId = send("/location").optInt("country_id");
		// The loop does not stop at a match, so the last country with that id wins; if nothing
		// matches, CountryList.index keeps its old value.
		for (int i = 0; i < CountryList.countries.size(); i++) {
			if (((CountryCode) CountryList.countries.get(i)).getCountryId() == countryId) {
				CountryList.index = i;
			}
		}
	}

	@Override
	public void reportUserInfo(Context context, String uid, String accessToken, String appId, String channel, String sign, String extra) throws ObraTixExceptionCode {
		send("/report/user", "uid", uid, "access_token", accessToken, "game_app_id", appId, "game_channel", channel, "game_sign", sign, "extra", extra);
	}

	@Override
	public Bitmap getCaptcha(Context context) throws ObraTixExceptionCode {
		try {
			// The reply is image bytes, not JSON, so it goes through get directly: it still
			// carries the common ids and signature and uses host failover.
			return decode(get("/captcha"));
		} catch (HttpException | IOException e) {
			throw new ObraTixExceptionCode(ObraTixExceptionCode.E_FAIL, ResourceLookup.lookup.getString(StringResourceIds.obratix_please_check_net));
		}
	}

	@Override
	public Bitmap downloadBitmap(Context context, String url) throws ObraTixExceptionCode {
		try {
			// url is fetched exactly as given, with no host list, query or signature.
			return decode(fetch(url));
		} catch (HttpException | IOException e) {
			throw new ObraTixExceptionCode(ObraTixExceptionCode.E_FAIL, ResourceLookup.lookup.getString(StringResourceIds.obratix_please_check_net));
		}
	}

	private static Bitmap decode(byte[] image) throws ObraTixExceptionCode {
		// decodeByteArray returns null for bytes it cannot decode, such as a JSON error body.
		Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
		if (bitmap == null) {
			throw new ObraTixExceptionCode(ObraTixExceptionCode.E_RESPONSE_EMPTY, "not an image");
		}
		return bitmap;
	}

	@Override
	public Notice fetchNotice(Context context) throws ObraTixExceptionCode {
		return new Notice(send("/notice"));
	}

	@Override
	public String[] submitPay(Activity activity, String payUid, String uid, String accessToken, String username, String role, String appId, String serverId, String channel, String merchantId, String money, String gameMoney, String outTradeNo, String itemName, String itemDesc, String extensionInfo, String payType) throws ObraTixExceptionCode {
		// The game's ids are sent as game_app_id and so on, separate from the SDK's own app_id,
		// channel, server_id and merchant_id that get already adds.
		JSONObject order = send("/pay/order", "pay_uid", payUid, "uid", uid, "access_token", accessToken, "username", username, "role", role, "game_app_id", appId, "game_server_id", serverId, "game_channel", channel, "game_merchant_id", merchantId, "money", money, "game_money", gameMoney, "out_trade_no", outTradeNo, "item_name", itemName, "item_desc", itemDesc, "extension_info", extensionInfo, "pay_type", payType);
		// Index 0 holds the server's trade number and index 1 the pay token; either is "" when
		// missing.
		return new String[] { order.optString("bs_trade_no"), order.optString("pay_token") };
	}

	@Override
	public Boolean verifyGooglePurchase(Context context, String purchaseJson, String signature) throws IOException, HttpException, ObraTixExceptionCode {
		// optBoolean turns a missing verified field into false, so the Boolean is never null.
		// Network failures stay IOException or HttpException, and PurchaseReporter retries only on
		// an exception: any return, true or false, removes the stored purchase.
		return call("/pay/verify", "purchase", purchaseJson, "signature", signature).optBoolean("verified");
	}
}
