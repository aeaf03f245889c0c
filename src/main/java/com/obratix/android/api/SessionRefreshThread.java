package com.obratix.android.api;

import android.content.Context;
import android.text.TextUtils;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.model.UserParcelable;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Started by LoginTask when it logged a cached user in without the server: retries the user's
 * token login; an answered login is saved through ActivityHelper.
 */
public class SessionRefreshThread extends SyncThread {
	private final UserParcelable user;
	private final String accessToken;

	/** uid and accessKey are what the login screen sent; the cached user's own token goes first. */
	public SessionRefreshThread(Context context, UserParcelable user, String uid, String accessKey) {
		super(context);
		this.user = user;
		this.accessToken = TextUtils.isEmpty(user.access_token) ? accessKey : user.access_token;
	}

	@Override
	ObraTixAuth request() throws ObraTixExceptionCode, HttpException, IOException {
		return DynamicSdkLoader.authApi.loginByToken(context, accessToken);
	}

	@Override
	void save(ObraTixAuth auth) {
		DynamicSdkLoader.activityHelper.saveUserLogin(user, auth);
	}
}
