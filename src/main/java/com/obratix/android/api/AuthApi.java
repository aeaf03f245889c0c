package com.obratix.android.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.obratix.android.model.Coupon;
import com.obratix.android.model.Notice;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * The server's API as the SDK calls it: DefaultAuthApi, or DBSGameSdkAuthApi from the dynamic jar.
 * A reply with a code other than 0 is thrown as ObraTixExceptionCode. Where a method declares
 * IOException or HttpException, a failed connection comes as those; elsewhere as
 * ObraTixExceptionCode -1.
 */
public interface AuthApi {
	ObraTixAuth login(Context context, String username, String password, String uid, String accessKey) throws ObraTixExceptionCode, HttpException, IOException;

	/** The account behind a stored token, with a new token. */
	ObraTixAuth loginByToken(Context context, String accessToken) throws ObraTixExceptionCode, HttpException, IOException;

	ObraTixAuth getUserInfo(Context context, String uid, String accessToken, String username, int platform, Object extra) throws ObraTixExceptionCode, HttpException, IOException;

	/** The coupon waiting for the account, or null. */
	Coupon getCoupon(Context context, String uid, String name, int type) throws ObraTixExceptionCode, HttpException, IOException;

	void claimCoupon(Context context, String uid, String couponId) throws ObraTixExceptionCode;

	/** Logs in the guest of this device id, creating it on first use. */
	ObraTixAuth authorize(Context context, String guid) throws ObraTixExceptionCode;

	ObraTixAuth activate(Context context, String accessToken, String activationCode) throws ObraTixExceptionCode;

	ObraTixAuth channelLogin(Context context, String channelUserId, String accessKey, String channelCode, int channelType, Object extra) throws ObraTixExceptionCode, IOException, HttpException;

	/** Sends an SMS code to the phone; captcha is the image captcha when the server asked for one. */
	void sendCaptcha(Context context, String tel, String countryCode, String captcha, String type) throws ObraTixExceptionCode;

	/** Registers a phone account with the SMS code; returns its uid. */
	String register(Context context, String tel, String countryId, String nickname, String captcha, String password) throws ObraTixExceptionCode;

	/** Registers a username account; returns its uid. */
	String loginByUsername(Context context, String username, String captcha, String password) throws ObraTixExceptionCode;

	void resetPassword(Context context, String tel, String countryId, String captcha, String password) throws ObraTixExceptionCode;

	boolean changePassword(Context context, String tel, String countryId, String captcha, String password) throws ObraTixExceptionCode;

	/** Turns the guest of accessToken into the phone account tel with password. */
	boolean bindPhone(Context context, String tel, String countryId, String captcha, String accessToken, String password) throws ObraTixExceptionCode;

	void verifyRealName(Context context, String uid, String realName, String idNumber) throws ObraTixExceptionCode;

	/** Selects the area code of the server's region for this device in CountryList.index. */
	void requestLocation(Context context) throws ObraTixExceptionCode;

	void reportUserInfo(Context context, String uid, String accessToken, String appId, String channel, String sign, String extra) throws ObraTixExceptionCode;

	Bitmap getCaptcha(Context context) throws ObraTixExceptionCode;

	Bitmap downloadBitmap(Context context, String url) throws ObraTixExceptionCode;

	Notice fetchNotice(Context context) throws ObraTixExceptionCode;

	/** Places an order; returns the server's trade number and the order's pay token. */
	String[] submitPay(Activity activity, String payUid, String uid, String accessToken, String username, String role, String appId, String serverId, String channel, String merchantId, String money, String gameMoney, String outTradeNo, String itemName, String itemDesc, String extensionInfo, String payType) throws ObraTixExceptionCode;

	Boolean verifyGooglePurchase(Context context, String purchaseJson, String signature) throws IOException, HttpException, ObraTixExceptionCode;
}
