/*
 * Rotates where the host array starts, using a counter that advances on each call.
 */
package com.fast.android.dns;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 每次调用时轮换 host 的起始位置。
 *
 */
class RoundRobinSorter implements HostSorter {
	private AtomicInteger counter = new AtomicInteger();

	@Override
	public String[] sort(String[] hosts) {
		if (hosts != null && hosts.length > 1) {
			// Masking keeps the start between 0 and 255; with hosts a, b, c and counter 4, the
			// start is 4 and the result is b, c, a.
			int startIndex = counter.getAndIncrement() & 0xFF;
			String[] reordered = new String[hosts.length];

			for (int i = 0; i < hosts.length; i++) {
				reordered[i] = hosts[(i + startIndex) % hosts.length];
			}

			hosts = reordered;
		}

		return hosts;
	}
}
