/*
 * Background task that reports an already stored login to DynamicSdkLoader.authApi, passing the
 * uid and access token with the app id, channel, sign and extra it was built with. A normal login
 * is checked first and wins; a tourist session is used only when no normal login exists; with
 * neither, nothing is reported. Any ObraTixExceptionCode from the checks, loads or report is only
 * logged.
 */
package com.obratix.android;

import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.utils.LogUtils;

class AutoLoginThread extends Thread {
	final ObraTix sdk;
	final String appId;
	final String channel;
	final String loginExtra;
	final String sign;

	AutoLoginThread(final ObraTix obraTix, final String appId, final String channel, final String loginExtra, final String sign) {
		super();
		this.sdk = obraTix;
		this.appId = appId;
		this.channel = channel;
		this.loginExtra = loginExtra;
		this.sign = sign;
	}

	@Override
	public void run() {
		try {
			// Tourist state is read before the normal-login check, but it is acted on only when
			// that check fails.
			final boolean checkIsTouristLogined = DynamicSdkLoader.utils.checkIsTouristLogined(this.sdk.context);
			if (DynamicSdkLoader.utils.checkIsLogined(this.sdk.context)) {
				// The shared SdkConfig fields are written only on a reporting path, so with no
				// login of either kind they keep whatever values they held before.
				com.obratix.android.model.SdkConfig.appId = this.appId;
				com.obratix.android.model.SdkConfig.channel = this.channel;
				com.obratix.android.model.SdkConfig.loginExtra = this.loginExtra;
				com.obratix.android.model.SdkConfig.sign = this.sign;
				final UserParcelable user = new com.obratix.android.model.UserSession(this.sdk.context).load();
				DynamicSdkLoader.authApi.reportUserInfo(this.sdk.context, String.valueOf(user.uid), user.access_token, this.appId, this.channel, this.sign, this.loginExtra);
				// Returning here means a user who counts as both logged in and tourist is reported
				// once, as the normal user.
				return;
			}
			if (checkIsTouristLogined) {
				com.obratix.android.model.SdkConfig.appId = this.appId;
				com.obratix.android.model.SdkConfig.channel = this.channel;
				com.obratix.android.model.SdkConfig.loginExtra = this.loginExtra;
				com.obratix.android.model.SdkConfig.sign = this.sign;
				final TouristUserParceable touristUser = new com.obratix.android.model.TouristInfoLoader(this.sdk.context).load();
				DynamicSdkLoader.authApi.reportUserInfo(this.sdk.context, String.valueOf(touristUser.uid), touristUser.access_token, this.appId, this.channel, this.sign, this.loginExtra);
			}
		} catch (ObraTixExceptionCode ex) {
			LogUtils.printExceptionStackTrace(ex);
		}
	}
}
