package com.obratix.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obratix.android.activity.Login_RegActivity;
import com.obratix.android.callbacklistener.TaskCallBackListener;
import com.obratix.android.task.ChannelLoginTask;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.stubs.SignInStandIn;

/**
 * Google and Facebook login on the login screen: a button starts that provider's sign-in (here
 * the sign-in stand-in), and the account it answers is logged in on the server as a channel login
 * (ChannelLoginTask), reported to the LoginListener.
 */
public class ThirdPartyLogin {
	public static final int FACEBOOK = 0;
	public static final int GOOGLE = 1;

	private final Login_RegActivity activity;
	private final LoginListener listener;

	public ThirdPartyLogin(Login_RegActivity activity, LoginListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/** A click on button signs in with provider (FACEBOOK or GOOGLE). */
	public void bindButton(final int provider, View button) {
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SignInStandIn.signIn(provider, new SignInStandIn.Callback() {
					@Override
					public void onSignedIn(String userId, String token) {
						channelLogin(provider, userId, token);
					}

					@Override
					public void onCancelled() {
						Bundle result = new Bundle();
						result.putInt("e_code", -1);
						result.putString("message", activity.getString(StringResourceIds.obratix_authorization_fail_user_cancel));
						listener.doAfterLoginFail(result, provider);
					}
				});
			}
		});
	}

	private void channelLogin(final int provider, String userId, String token) {
		Bundle extras = new Bundle();
		extras.putString("channel_user_id", userId);
		extras.putString("access_key", token);
		extras.putInt("channel_type", provider);
		new ChannelLoginTask(activity, new TaskCallBackListener() {
			@Override
			public void onStart() {
				listener.doBeforeLogin();
			}

			@Override
			public void onSuccess(Bundle result) {
				listener.doAfterLoginSuccess(result, provider);
			}

			@Override
			public void onFailed(Bundle result) {
				listener.doAfterLoginFail(result, provider);
			}

			@Override
			public void onFinish() {
			}
		}, extras).execute(new String[0]);
	}

	/**
	 * The real providers answer through the screen's activity results; the stand-in answers
	 * through its callback, so nothing comes back here.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** Switching user: the next button click signs in again. Nothing is kept between sign-ins. */
	public void reset() {
	}
}
