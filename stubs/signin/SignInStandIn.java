/*
 * SignInStandIn: a plain stand-in for the Google and Facebook sign-in services, which are not
 * rebuilt here. A sign-in is answered with the account that a test (or a local run) has set for
 * that provider, or as cancelled when none is set.
 */
package com.obratix.stubs;

import android.os.Handler;
import android.os.Looper;

public final class SignInStandIn {
	/** The answer of a sign-in, on the main thread. */
	public interface Callback {
		void onSignedIn(String userId, String token);

		void onCancelled();
	}

	private static final String[][] accounts = new String[2][];

	/** The account that provider's sign-in answers with; a null userId makes it cancel. */
	public static synchronized void setAccount(int provider, String userId, String token) {
		accounts[provider] = userId == null ? null : new String[] { userId, token };
	}

	public static void signIn(final int provider, final Callback callback) {
		final String[] account;
		synchronized (SignInStandIn.class) {
			account = accounts[provider];
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (account == null) {
					callback.onCancelled();
				} else {
					callback.onSignedIn(account[0], account[1]);
				}
			}
		});
	}
}
