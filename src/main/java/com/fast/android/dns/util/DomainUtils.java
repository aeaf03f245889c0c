package com.fast.android.dns.util;

import android.net.Uri;

/**
 * Keys of host entries in DnsManager's cache.
 */
public final class DomainUtils {
	/**
	 * The entry's authority (host and port, e.g. "127.0.0.1:8080"), so that entries on one
	 * address but different ports have different keys.
	 */
	public static String getDomain(String hostEntry) {
		return Uri.parse(hostEntry).getAuthority();
	}
}
