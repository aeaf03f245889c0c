package com.obratix.android.activity;

import android.view.View;

/**
 * The exit button: the same result as back, which tells the game to exit.
 */
class ExitActivity$1 implements View.OnClickListener {
	final ExitActivity this$0;

	ExitActivity$1(final ExitActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onClick(final View view) {
		this.this$0.onBackPressed();
	}
}
