package com.obratix.android.api;

import android.content.Context;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.model.UserParcelable;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Started when the automatic login let the stored user in without the server: retries the
 * user's info request; an answered login is saved through ActivityHelper.
 */
public class ProfileSyncTask extends SyncThread {
	private final UserParcelable user;

	public ProfileSyncTask(Context context, UserParcelable user) {
		super(context);
		this.user = user;
	}

	@Override
	ObraTixAuth request() throws ObraTixExceptionCode, HttpException, IOException {
		return DynamicSdkLoader.authApi.getUserInfo(context, user.uid, user.access_token, "", user.platform, null);
	}

	@Override
	void save(ObraTixAuth auth) {
		DynamicSdkLoader.activityHelper.saveUserLogin(user, auth);
	}
}
