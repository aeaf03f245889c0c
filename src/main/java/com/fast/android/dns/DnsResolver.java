/*
 * Contract for turning a domain and the current network into DNS records, failing with
 * IOException.
 */
package com.fast.android.dns;

import java.io.IOException;

public interface DnsResolver {
	/**
	 * 返回 ip 地址。
	 */
	DnsRecord[] resolve(Domain domain, NetworkInfo networkInfo) throws IOException;
}
