package com.obratix.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fast.android.dns.DnsManager;
import com.obratix.android.activity.ForeignPayActivity;
import com.obratix.android.activity.LoadingActivity;
import com.obratix.android.activity.Login_RegActivity;
import com.obratix.android.activity.NoticeActivity;
import com.obratix.android.activity.PointActivity;
import com.obratix.android.activity.RegisterActivity;
import com.obratix.android.activity.TouristActivity;
import com.obratix.android.activity.WelcomeActivity;
import com.obratix.android.api.DefaultAuthApi;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.SdkSettings;
import com.obratix.android.callbacklistener.CallbackListener;
import com.obratix.android.callbacklistener.ExitCallbackListener;
import com.obratix.android.callbacklistener.ObraTixError;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.helper.PayRequest;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.utils.DeviceIdUtils;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.ResourceHelper;

import org.json.JSONObject;

/**
 * The class a game calls: init first, then one call per screen. Each call opens its screen with
 * the game's ids and hands the screen's result to the given CallbackListener.
 */
public class ObraTix {
	public Context context;
	public String exitResult;
	public JSONObject exitResultJson;

	public ObraTix(Activity activity) {
		this.context = activity;
	}

	/**
	 * Fills the resource holders, loads the SDK's implementations and the message maps, starts
	 * ordering the server's hosts by latency, then reads
	 * the server's settings: the listener gets onSuccess once they are read; with no network,
	 * error 2001 after the network dialog; when the server refuses, onFailed with its code.
	 */
	public void init(String appId, String channel, String serverId, String merchantId, String key, String appKey, final CallbackListener listener) {
		ResourceHelper.init(context);
		LogUtils.init(context);
		SdkConfig.appId = appId;
		SdkConfig.channel = channel;
		SdkConfig.serverId = serverId;
		SdkConfig.merchantId = merchantId;
		SdkConfig.key = key;
		SdkConfig.appKey = appKey;
		SdkConfig.packageName = context.getPackageName();
		SdkConfig.deviceId = DeviceIdUtils.getDeviceId(context);
		DynamicSdkLoader.loadDynamicSdk((Activity) context);
		SdkConfig.sdkVersion = DynamicSdkLoader.constants.getSDK_Version();
		new DnsManager().resolveHosts(DefaultAuthApi.instance.getHostList());
		ObraTixExceptionCode.init();
		ResultMessages.initResultMap();
		new Thread() {
			@Override
			public void run() {
				try {
					SdkSettings.getInstance().load();
					listener.onSuccess(new Bundle());
				} catch (ObraTixExceptionCode e) {
					if (e.mCode == ObraTixExceptionCode.E_FAIL) {
						new Handler(Looper.getMainLooper()).post(new NetErrorDialogTask(ObraTix.this, listener));
					} else {
						listener.onFailed(new ObraTixError(e.mCode, ObraTixExceptionCode.getErrorMessage(e)));
					}
				}
			}
		}.start();
	}

	/**
	 * Reports the stored user's or guest's session to the server for the game's appId, channel,
	 * sign and extra data.
	 */
	public void autoLogin(String appId, String channel, String loginExtra, String sign) {
		new AutoLoginThread(this, appId, channel, loginExtra, sign).start();
	}

	/** {"result":1,"logined":"true"|"false"} */
	public void isLogin(CallbackListener listener) {
		load("checklogin", listener);
	}

	/** Clears the stored user and guest sessions. */
	public void logout(CallbackListener listener) {
		load("obratix_logout", listener);
	}

	/** The stored session's uid, username, access_token and times; 3002 when none. */
	public void getUserInfo(CallbackListener listener) {
		load("getuserinfo", listener);
	}

	/**
	 * The login screen: the stored session logs in again by itself, otherwise the form. The
	 * result carries uid, username, nickname, access_token, expire_times and refresh_token.
	 */
	public void login(CallbackListener listener) {
		open(Login_RegActivity.class, CallbackHelper.extras("login"), listener);
	}

	/**
	 * Logs out the stored user and guest, then opens the login screen's form, emptied, to log in
	 * as another account.
	 */
	public void switchAccount(CallbackListener listener) {
		DynamicSdkLoader.utils.loginout(context);
		Bundle extras = CallbackHelper.extras("login");
		extras.putBoolean("isSwitchUser", true);
		open(Login_RegActivity.class, extras, listener);
	}

	/** The login screen's registration. */
	public void register(CallbackListener listener) {
		open(Login_RegActivity.class, CallbackHelper.extras("register"), listener);
	}

	/**
	 * The payment screen for request: the order is placed on the server and bought through Play.
	 * The result carries out_trade_no and bs_trade_no; 3001 when nobody is logged in.
	 */
	public void pay(PayRequest request, CallbackListener listener) {
		Bundle extras = CallbackHelper.extras("pay");
		extras.putParcelable("request", request);
		open(ForeignPayActivity.class, extras, listener);
	}

	/**
	 * The guest welcome: the stored guest's name; enter hands back the guest's session, upgrade
	 * makes it a phone account, switch account opens the login screen's form.
	 */
	public void touristWelcome(CallbackListener listener) {
		open(TouristActivity.class, CallbackHelper.extras("tourist"), listener);
	}

	/** The phone-registration screen. The result carries the new account's uid and username. */
	public void registerPhone(CallbackListener listener) {
		open(RegisterActivity.class, CallbackHelper.extras("register"), listener);
	}

	/**
	 * The server's notice, as text or image. Closing it gives result 1, or error 91001 when the
	 * notice may not be closed.
	 */
	public void showNotice(CallbackListener listener) {
		open(NoticeActivity.class, CallbackHelper.extras("notice"), listener);
	}

	/**
	 * The welcome banner of the logged-in user: it closes by itself with the user's fields;
	 * "change account" logs out and gives switch_account "true".
	 */
	public void welcome(CallbackListener listener) {
		open(WelcomeActivity.class, CallbackHelper.extras("welcome"), listener);
	}

	/** The prompt; confirm gives result 1. */
	public void prompt(CallbackListener listener) {
		open(PointActivity.class, CallbackHelper.extras("point"), listener);
	}

	/** The exit screen: listener.onExit() once the player has chosen to exit. */
	public void exit(ExitCallbackListener listener) {
		new ExitCheckThread(this, listener).start();
	}

	private void open(Class<? extends Activity> screen, Bundle extras, CallbackListener listener) {
		new CallbackHelper(context).startForResult(screen, extras, listener);
	}

	private void load(String action, CallbackListener listener) {
		Bundle extras = CallbackHelper.extras("loading");
		extras.putString("action", action);
		open(LoadingActivity.class, extras, listener);
	}
}
