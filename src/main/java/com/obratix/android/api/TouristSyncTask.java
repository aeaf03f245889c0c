package com.obratix.android.api;

import android.content.Context;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.utils.LogUtils;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Started when the automatic login let the stored guest in without the server: retries the
 * guest's token login, a pause before each try, until the server answers; an answered login's
 * token and times are saved in the guest store.
 */
public class TouristSyncTask extends Thread implements Stoppable {
	private static final int TRIES = 10;
	private static final long PAUSE_MS = 30000;

	private final Context context;
	private final TouristUserParceable tourist;
	private volatile boolean cancelled;

	public TouristSyncTask(Context context, TouristUserParceable tourist) {
		this.context = context;
		this.tourist = tourist;
	}

	@Override
	public void run() {
		for (int i = 0; i < TRIES && !cancelled; i++) {
			try {
				Thread.sleep(PAUSE_MS);
				ObraTixAuth auth = DynamicSdkLoader.authApi.loginByToken(context, tourist.access_token);
				if (!cancelled) {
					tourist.access_token = auth.mAccessKey;
					tourist.refresh_token = auth.mRefreshToken;
					tourist.expire_in = Long.valueOf(auth.mExpires);
					tourist.long_expire_in = Long.valueOf(auth.mLongExpires);
					new TouristInfoLoader(context).save(tourist);
				}
				return;
			} catch (InterruptedException e) {
				return;
			} catch (ObraTixExceptionCode e) {
				// The server answered and refused the token.
				LogUtils.printExceptionStackTrace(e);
				return;
			} catch (HttpException | IOException e) {
				LogUtils.d("guest sync: " + e);
			}
		}
	}

	@Override
	public void cancel() {
		cancelled = true;
		interrupt();
	}
}
