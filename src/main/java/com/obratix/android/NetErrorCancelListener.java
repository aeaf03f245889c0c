/*
 * Tells the task's listener that the network is not connected, as error 2001 with the localized
 * text, when the prompt is cancelled without a button press.
 */
package com.obratix.android;

import android.content.DialogInterface;

import com.obratix.android.callbacklistener.ObraTixError;
import com.obratix.android.utils.StringResourceIds;

class NetErrorCancelListener implements DialogInterface.OnCancelListener {
	final NetErrorDialogTask task;

	NetErrorCancelListener(final NetErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(final DialogInterface dialogInterface) {
		this.task.listener.onError(new ObraTixError(2001, this.task.sdk.context.getResources().getString(StringResourceIds.obratix_net_not_connect)));
	}
}
