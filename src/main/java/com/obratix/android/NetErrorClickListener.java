/*
 * Tells the task's listener that the network is not connected, as error 2001 with the localized
 * text, when the prompt's confirm button is pressed.
 */
package com.obratix.android;

import android.content.DialogInterface;

import com.obratix.android.callbacklistener.ObraTixError;
import com.obratix.android.utils.StringResourceIds;

class NetErrorClickListener implements DialogInterface.OnClickListener {
	final NetErrorDialogTask task;

	NetErrorClickListener(final NetErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int which) {
		this.task.listener.onError(new ObraTixError(2001, this.task.sdk.context.getResources().getString(StringResourceIds.obratix_net_not_connect)));
	}
}
