package com.obratix.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obratix.android.api.SdkSettings;

/**
 * The forum button: opens the forum page whose address the server's settings give. The exit
 * screen stays open.
 */
class ExitActivity$2 implements View.OnClickListener {
	final ExitActivity activity;

	ExitActivity$2(final ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SdkSettings.getInstance().getForumUrl())));
	}
}
