/*
 * Holds one resolved IP address with its source type, TTL and creation time in seconds, and checks
 * expiry against the current clock. The mutable latency and host fields are filled in later, when
 * records are ranked by speed.
 */
package com.fast.android.dns;

import com.obratix.android.api.TimeUtils;

public final class DnsRecord {
	/**
	 * IP 地址。
	 */
	public final String ip;

	/**
	 * 信息来源类型。
	 */
	public final int type;

	/**
	 * ttl，Time To Live 的缩写。即原始 数据 中的 ttl 字段的值。
	 */
	public final int ttl;

	/**
	 * DnsRecord 生成时的时间戳 (seconds)。
	 */
	public final long timestamp;
	/*
	 * 本次请求速度
	 */
	public long latency = 999999999L;

	public String host = "";

	public DnsRecord(String ip, int type, int ttl, long timestamp) {
		this.ip = ip;
		this.type = type;
		// TTLs below 600 seconds are raised to 600, so a record with ttl 30 lives for ten minutes.
		this.ttl = ttl < 10 * 60 ? 10 * 60 : ttl;
		this.timestamp = timestamp;
		latency = 0;
	}

	/**
	 * 该 DnsRecord 是否为特殊来源。
	 */
	public boolean isSpecialType() {
		return (type == 5);
	}

	public boolean isExpiredAt(long timestampInSecond) {
		// A record counts as expired only strictly after its window: timestamp 1000 with ttl 600
		// is expired at 1601 but not at 1600.
		return timestamp + ttl < timestampInSecond;
	}

	/**
	 * 该 DnsRecord 是否已过期。
	 */
	public boolean isExpired() {
		return isExpiredAt(TimeUtils.currentTimeMillis() / 1000L);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || !(o instanceof DnsRecord)) {
			return false;
		}

		final DnsRecord record = (DnsRecord) o;
		return ip.equals(record.ip)
				&& type == record.type
				&& ttl == record.ttl
				&& timestamp == record.timestamp;
	}
}
