package com.fast.android.dns;

/**
 * Kind of connectivity held in NetworkInfo.status; NO_NETWORK and WIFI have shared instances.
 */
public enum NetworkInfo$NetSatus {
	NO_NETWORK,
	WIFI,
	MOBILE
}
