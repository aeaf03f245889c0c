/*
 * Result: a stand-in for an outside payment library's result parser, which cannot be had here.
 * Written from its caller (ForeignPayActivity) alone: it reads a result string of key=value pairs
 * split by ';', such as "resultStatus=9000;success=true;sign=...", into resultStatus, isSuccess
 * (success is "true") and isSignOk (a sign is given).
 */
package com.fix.android.app.lib;

public class Result {
	private final String raw;
	public String resultStatus = "";
	public boolean isSignOk;
	public boolean isSuccess;

	public Result(String raw) {
		this.raw = raw == null ? "" : raw;
	}

	public void parseResult() {
		for (String pair : raw.split(";")) {
			int equals = pair.indexOf('=');
			String key = equals < 0 ? pair.trim() : pair.substring(0, equals).trim();
			String value = equals < 0 ? "" : pair.substring(equals + 1).trim();
			if (key.equals("resultStatus")) {
				resultStatus = value;
			} else if (key.equals("success")) {
				isSuccess = value.equals("true");
			} else if (key.equals("sign")) {
				isSignOk = !value.isEmpty();
			}
		}
	}
}
