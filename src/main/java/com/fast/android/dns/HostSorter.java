package com.fast.android.dns;

/**
 * Reorders candidate hosts; RoundRobinSorter rotates the start on each call.
 */
public interface HostSorter {
	/**
	 * 对 host 排序后返回。
	 */
	String[] sort(String[] hosts);
}
