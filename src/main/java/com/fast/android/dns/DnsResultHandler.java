/*
 * Collects finished DNS lookups on a Handler. Each message of kind 1 stores its domain's records
 * in the owner's cache under the cache lock and decrements a shared pending count. When that count
 * reaches zero, the API host list is reordered by the latency of each host's first record.
 */
package com.fast.android.dns;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obratix.android.api.DefaultAuthApi;
import com.obratix.android.utils.LogUtils;
import com.fast.android.dns.util.DomainUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

class DnsResultHandler extends Handler {
	final DnsManager owner;

	DnsResultHandler(DnsManager owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				synchronized (owner.cache) {
					DnsManager.pendingCount--;
					Bundle data = msg.getData();
					if (data != null) {
						final String domain = data.getString("domain");
						// Clears this domain's in-progress flag in the owner.
						owner.resolvingDomains.put(domain, false);

						HashMap<String, DnsRecord[]> dns = (HashMap<String, DnsRecord[]>) msg.obj;
						owner.cache.put(domain, dns.get(domain));
					}

					if (DnsManager.pendingCount == 0) {
						LinkedList<String> list = DefaultAuthApi.instance.getHostList();
						int size = list.size();

						//添加测速结果
						List<DnsRecord> dnsRecordList = new ArrayList<>();
						DnsRecord[] records;
						for (int i = 0; i < size; i++) {
							records = owner.cache.get(DomainUtils.getDomain(list.get(i)));
							if (records != null && records.length > 0) {
								// The first record is tagged with its host string, so that after
								// sorting each record can be mapped back to a host.
								records[0].host = list.get(i);
								dnsRecordList.add(records[0]);
							}
						}

						records = dnsRecordList.toArray(new DnsRecord[0]);
						LogUtils.e("size: " + dnsRecordList.size() + "  :  " + size + "  :  " + records.length);
						// If any host has no cached records, the host list is left unchanged.
						if (records.length != size) {
							break;
						}

						//重新排序
						Arrays.sort(records, new LatencyComparator(this));
						LinkedList<String> newList = new LinkedList<>();
						for (int i = 0; i < size; i++) {
							newList.add(records[i].host);
						}

						if (newList.size() == list.size()) {
							DefaultAuthApi.instance.setHostList(newList);
						} else {
							LogUtils.e("这是不能替换");
						}
					}
					break;
				}
			default:
				break;
		}
	}
}
