package com.obratix.android.api;

/**
 * A request's query as it is signed, and its signature.
 */
public class SignedQuery {
	public String query;
	public String signature;
}
