package com.obratix.android.activity;

import android.os.SystemClock;

/**
 * Closes the welcome banner by itself after a few seconds, with the result back gives.
 */
class FinishThread extends Thread {
	/** How long the banner stays, in milliseconds. */
	private static final long SHOW_MILLIS = 3000;

	final WelcomeActivity activity;

	FinishThread(final WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SystemClock.sleep(SHOW_MILLIS);
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FinishThread.this.activity.onBackPressed();
			}
		});
	}
}
