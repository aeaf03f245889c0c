package com.obratix.android.api;

import android.content.Context;
import android.text.TextUtils;

import com.obratix.android.utils.LogUtils;

/**
 * Sends the SDK's events (logins, registrations, payments, caught exceptions) to the server's
 * /report/event, each on its own thread. The ids given to the constructor go with every event.
 * A report that cannot be sent is dropped.
 */
public class ErrorReporter {
	private final String ids;

	public ErrorReporter(Context context, String... ids) {
		this.ids = TextUtils.join(",", ids);
	}

	/** A login or registration: status 0 success, 1 failure; type is how it started. */
	public void report(int status, String name, int type, int code) {
		send("account", "status", String.valueOf(status), "name", name, "type", String.valueOf(type), "code", String.valueOf(code));
	}

	public void report(int status, String name, int code) {
		send("account", "status", String.valueOf(status), "name", name, "code", String.valueOf(code));
	}

	public void report(int status, String name, int type, int code, String detail) {
		send("account", "status", String.valueOf(status), "name", name, "type", String.valueOf(type), "code", String.valueOf(code), "detail", detail);
	}

	/** A payment's end: status 0 paid, 1 failed. */
	public void report(int status, String money, String username, String role, String gameMoney, String bsTradeNo, String outTradeNo, String itemName, int code) {
		send("pay", "status", String.valueOf(status), "money", money, "name", username, "role", role, "game_money", gameMoney, "bs_trade_no", bsTradeNo, "out_trade_no", outTradeNo, "item_name", itemName, "code", String.valueOf(code));
	}

	/** A payment step. */
	public void report(String status, String type, String code, String step, String tag) {
		send("pay_step", "status", status, "type", type, "code", code, "step", step, "tag", tag);
	}

	/** A caught exception's trace. */
	public void report(String trace) {
		send("exception", "detail", trace);
	}

	private void send(final String event, final String... fields) {
		final String[] params = new String[fields.length + 4];
		params[0] = "event";
		params[1] = event;
		params[2] = "ids";
		params[3] = ids;
		System.arraycopy(fields, 0, params, 4, fields.length);
		new Thread() {
			@Override
			public void run() {
				try {
					DefaultAuthApi.instance.call("/report/event", params);
				} catch (Exception e) {
					// Not printExceptionStackTrace: that would report this failure again.
					LogUtils.e("report " + event + " not sent: " + e);
				}
			}
		}.start();
	}
}
