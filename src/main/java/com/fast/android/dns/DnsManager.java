package com.fast.android.dns;

import android.os.Bundle;
import android.os.Message;

import com.fast.android.dns.util.DomainUtils;
import com.obratix.android.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves and times host entries, one background thread each; DnsResultHandler collects the
 * results on the main thread and, once the last lookup has reported, reorders DefaultAuthApi's
 * host list fastest first.
 */
public class DnsManager {
	/**
	 * Lookups started and not yet handled by DnsResultHandler.
	 */
	static int pendingCount;

	/**
	 * Records by domain key (DomainUtils.getDomain); null for a failed lookup.
	 */
	final Map<String, DnsRecord[]> cache = new HashMap<>();

	/**
	 * Whether a lookup of the domain key is still out.
	 */
	final Map<String, Boolean> resolvingDomains = new HashMap<>();

	private final DnsResolver resolver = new LocalDnsResolver();
	private final DnsResultHandler handler;

	/**
	 * Call on the main thread: the results are handled on the calling thread's Looper.
	 */
	public DnsManager() {
		handler = new DnsResultHandler(this);
	}

	/**
	 * Starts a lookup of each host entry (a base URL such as "http://127.0.0.1:8080"); call on
	 * the main thread.
	 */
	public void resolveHosts(List<String> hosts) {
		for (String host : hosts) {
			final String domain = DomainUtils.getDomain(host);
			if (Boolean.TRUE.equals(resolvingDomains.get(domain))) {
				continue;
			}
			resolvingDomains.put(domain, true);
			pendingCount++;
			final Domain target = new Domain(host);
			new Thread(new Runnable() {
				@Override
				public void run() {
					DnsRecord[] records = null;
					try {
						records = resolver.resolve(target, null);
					} catch (IOException e) {
						// No record: the handler then leaves the host list as it is.
						LogUtils.printExceptionStackTrace(e);
					}
					HashMap<String, DnsRecord[]> result = new HashMap<>();
					result.put(domain, records);
					Message msg = handler.obtainMessage(1, result);
					Bundle data = new Bundle();
					data.putString("domain", domain);
					msg.setData(data);
					handler.sendMessage(msg);
				}
			}).start();
		}
	}
}
