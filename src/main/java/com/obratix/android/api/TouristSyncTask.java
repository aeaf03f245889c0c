package com.obratix.android.api;

import android.content.Context;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Started when the automatic login let the stored guest in without the server: retries the
 * guest's token login; an answered login's token and times are saved in the guest store.
 */
public class TouristSyncTask extends SyncThread {
	private final TouristUserParceable tourist;

	public TouristSyncTask(Context context, TouristUserParceable tourist) {
		super(context);
		this.tourist = tourist;
	}

	@Override
	ObraTixAuth request() throws ObraTixExceptionCode, HttpException, IOException {
		return DynamicSdkLoader.authApi.loginByToken(context, tourist.access_token);
	}

	@Override
	void save(ObraTixAuth auth) {
		tourist.access_token = auth.mAccessKey;
		tourist.refresh_token = auth.mRefreshToken;
		tourist.expire_in = Long.valueOf(auth.mExpires);
		tourist.long_expire_in = Long.valueOf(auth.mLongExpires);
		new TouristInfoLoader(context).save(tourist);
	}
}
