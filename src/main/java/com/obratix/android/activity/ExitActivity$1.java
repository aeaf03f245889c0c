package com.obratix.android.activity;

import android.view.View;

/**
 * The exit button: the same result as back, which tells the game to exit.
 */
class ExitActivity$1 implements View.OnClickListener {
	final ExitActivity activity;

	ExitActivity$1(final ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		this.activity.onBackPressed();
	}
}
