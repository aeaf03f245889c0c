/*
 * Orders DNS records by ascending latency.
 */
package com.fast.android.dns;

import java.util.Comparator;

class LatencyComparator implements Comparator {
	final DnsResultHandler handler;

	LatencyComparator(DnsResultHandler handler) {
		this.handler = handler;
	}

	public int compareLatency(DnsRecord first, DnsRecord second) {
		// The result is negative when first is faster: latency 30 against 120 gives -90.
		return (int) (first.latency - second.latency);
	}

	@Override
	public int compare(Object first, Object second) {
		return compareLatency((DnsRecord) first, (DnsRecord) second);
	}
}
