package com.fast.android.dns;

import android.net.Uri;

/**
 * The host a DnsResolver looks up, taken from a host entry (a base URL such as
 * "http://127.0.0.1:8080"): its host name and the port the entry connects to.
 */
public final class Domain {
	/**
	 * 主机名。
	 */
	public final String domain;

	/**
	 * The entry's port; without one, 443 for https and 80 otherwise.
	 */
	public final int port;

	public Domain(String hostEntry) {
		Uri uri = Uri.parse(hostEntry);
		domain = uri.getHost();
		port = uri.getPort() != -1 ? uri.getPort() : "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
	}
}
