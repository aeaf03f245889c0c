package com.obratix.android.api;

import android.content.Context;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.utils.LogUtils;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Started when the automatic login let the stored user in without the server: retries the
 * user's info request, a pause before each try, until the server answers; an answered login is
 * saved through ActivityHelper.
 */
public class ProfileSyncTask extends Thread implements Stoppable {
	private static final int TRIES = 10;
	private static final long PAUSE_MS = 30000;

	private final Context context;
	private final UserParcelable user;
	private volatile boolean cancelled;

	public ProfileSyncTask(Context context, UserParcelable user) {
		this.context = context;
		this.user = user;
	}

	@Override
	public void run() {
		for (int i = 0; i < TRIES && !cancelled; i++) {
			try {
				Thread.sleep(PAUSE_MS);
				ObraTixAuth auth = DynamicSdkLoader.authApi.getUserInfo(context, user.uid, user.access_token, "", user.platform, null);
				if (!cancelled) {
					DynamicSdkLoader.activityHelper.saveUserLogin(user, auth);
				}
				return;
			} catch (InterruptedException e) {
				return;
			} catch (ObraTixExceptionCode e) {
				// The server answered and refused the session.
				LogUtils.printExceptionStackTrace(e);
				return;
			} catch (HttpException | IOException e) {
				LogUtils.d("profile sync: " + e);
			}
		}
	}

	@Override
	public void cancel() {
		cancelled = true;
		interrupt();
	}
}
