/*
 * Result: a small stand-in for an outside payment library's result parser, which cannot be had
 * here. It reads a result string of the form
 *   resultStatus={9000};memo={...};result={...&success="true"&sign_type="RSA"&sign="..."}
 * into resultStatus, isSuccess (success="true") and isSignOk (a non-empty sign is present).
 */
package com.fix.android.app.lib;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Result {
	private final String raw;
	public String resultStatus = "";
	public boolean isSignOk;
	public boolean isSuccess;

	public Result(String raw) {
		this.raw = raw == null ? "" : raw;
	}

	public void parseResult() {
		resultStatus = field("resultStatus=\\{([^}]*)\\}");
		String result = field("result=\\{(.*)\\}");
		isSuccess = result.contains("success=\"true\"");
		isSignOk = !field("sign=\"([^\"]*)\"", result).isEmpty();
	}

	private String field(String regex) {
		return field(regex, raw);
	}

	private static String field(String regex, String text) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		return matcher.find() ? matcher.group(1) : "";
	}
}
