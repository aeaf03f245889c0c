/*
 * Background task that asks for the exit screen's answer through CallbackHelper, keeps the raw
 * text and parsed JSON on the SDK object, and calls the listener's onExit only when "result" is 1.
 * A null or empty answer, or any parse error, gives no callback.
 */
package com.obratix.android;

import com.obratix.android.callbacklistener.ExitCallbackListener;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.utils.LogUtils;

import org.json.JSONObject;

class ExitCheckThread extends Thread {
	final ObraTix sdk;
	final ExitCallbackListener listener;

	ExitCheckThread(final ObraTix obraTix, final ExitCallbackListener listener) {
		super();
		this.sdk = obraTix;
		this.listener = listener;
	}

	@Override
	public void run() {
		// The raw answer is stored before parsing, so it is kept even when it is not valid JSON.
		this.sdk.exitResult = new CallbackHelper(this.sdk.context).requestExit();
		if (this.sdk.exitResult != null && !this.sdk.exitResult.equalsIgnoreCase("")) {
			try {
				this.sdk.exitResultJson = new JSONObject(this.sdk.exitResult);
				// A missing "result" key makes getInt throw; that is logged and no callback
				// follows.
				if (1 == this.sdk.exitResultJson.getInt("result")) {
					this.listener.onExit();
				}
			} catch (Exception ex) {
				LogUtils.printExceptionStackTrace(ex);
			}
		}
	}
}
