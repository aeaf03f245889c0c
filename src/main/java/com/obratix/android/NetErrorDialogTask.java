/*
 * Builds and shows the not-connected prompt on the SDK's context; confirm and cancel both report
 * error 2001 through the stored listener. Showing a dialog needs the UI thread, so run it there.
 */
package com.obratix.android;

import android.app.AlertDialog;

import com.obratix.android.callbacklistener.CallbackListener;
import com.obratix.android.utils.StringResourceIds;

class NetErrorDialogTask implements Runnable {
	final ObraTix sdk;
	final CallbackListener listener;

	NetErrorDialogTask(final ObraTix obraTix, final CallbackListener listener) {
		this.sdk = obraTix;
		this.listener = listener;
	}

	@Override
	public void run() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.sdk.context);
		builder.setTitle(StringResourceIds.obratix_prompt);
		builder.setMessage(StringResourceIds.obratix_net_not_connect_connect_first);
		builder.setPositiveButton(StringResourceIds.obratix_sure, new NetErrorClickListener(this));
		builder.setOnCancelListener(new NetErrorCancelListener(this));
		builder.show();
	}
}
