package com.obratix.android.api;

import android.content.Context;
import android.text.TextUtils;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.utils.LogUtils;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Started by LoginTask when it logged a cached user in without the server: retries the user's
 * token login, a pause before each try, until the server answers; an answered login is saved
 * through ActivityHelper.
 */
public class SessionRefreshThread extends Thread implements Stoppable {
	private static final int TRIES = 10;
	private static final long PAUSE_MS = 30000;

	private final Context context;
	private final UserParcelable user;
	private final String accessToken;
	private volatile boolean cancelled;

	/** uid and accessKey are what the login screen sent; the cached user's own token goes first. */
	public SessionRefreshThread(Context context, UserParcelable user, String uid, String accessKey) {
		this.context = context;
		this.user = user;
		this.accessToken = TextUtils.isEmpty(user.access_token) ? accessKey : user.access_token;
	}

	@Override
	public void run() {
		for (int i = 0; i < TRIES && !cancelled; i++) {
			try {
				Thread.sleep(PAUSE_MS);
				ObraTixAuth auth = DynamicSdkLoader.authApi.loginByToken(context, accessToken);
				if (!cancelled) {
					DynamicSdkLoader.activityHelper.saveUserLogin(user, auth);
				}
				return;
			} catch (InterruptedException e) {
				return;
			} catch (ObraTixExceptionCode e) {
				// The server answered and refused the token.
				LogUtils.printExceptionStackTrace(e);
				return;
			} catch (HttpException | IOException e) {
				LogUtils.d("session refresh: " + e);
			}
		}
	}

	@Override
	public void cancel() {
		cancelled = true;
		interrupt();
	}
}
