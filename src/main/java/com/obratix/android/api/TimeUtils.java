package com.obratix.android.api;

/**
 * The server's clock: the local clock moved by the offset seen in the server's settings.
 */
public class TimeUtils {
	private static long offset;

	public static long currentTimeMillis() {
		return System.currentTimeMillis() + offset;
	}

	static void setServerTime(long serverTimeMillis) {
		offset = serverTimeMillis - System.currentTimeMillis();
	}
}
