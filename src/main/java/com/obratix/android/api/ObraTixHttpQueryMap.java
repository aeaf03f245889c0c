/*
 * Builds signed request query strings from a parameter map kept sorted by key. getSignedQuery
 * joins the pairs into a lowercase-key, percent-encoded string and signs it with an MD5 digest
 * over that string followed by the app secret. appendToUri adds the same pairs plus that signature
 * to a Uri.Builder.
 */
package com.obratix.android.api;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ObraTixHttpQueryMap extends TreeMap<String, String> {
	private static final long serialVersionUID = 1571914964755678685L;

	/**
	 * Turns URLEncoder's form encoding into stricter percent encoding: "a b*" becomes "a+b*" from
	 * URLEncoder and then "a%20b%2A" here.
	 */
	private String escapeQuery(String query) {
		query = query.replace("+", "%20").replace("*", "%2A").replace("%7E", "~").replace("!", "%21").replace("(", "%28").replace(")", "%29").replace("'", "%27");
		return query;
	}

	/**
	 * The parameters are appended with their original-case keys, while the signature was computed
	 * over lowercased keys.
	 */
	public void appendToUri(Uri.Builder uriBuilder, String appSecret) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		SignedQuery signedQuery = getSignedQuery(appSecret);
		for (Map.Entry<String, String> entry : this.entrySet()) {
			uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		uriBuilder.appendQueryParameter("sign", signedQuery.signature);
		String escapedQuery = escapeQuery(uriBuilder.build().getEncodedQuery());
		uriBuilder.encodedQuery(escapedQuery);
	}

	public SignedQuery getSignedQuery(String appSecret) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		SignedQuery signedQuery = new SignedQuery();
		// sign
		StringBuilder urlBuilder = new StringBuilder();
		for (Map.Entry<String, String> entry : this.entrySet()) {
			String escapedKey = entry.getKey();
			String escapedValue = escapeQuery(URLEncoder.encode(entry.getValue(), "UTF-8"));
			urlBuilder.append(escapedKey.toLowerCase(Locale.US));
			urlBuilder.append("=");
			urlBuilder.append(escapedValue);
			urlBuilder.append("&");
		}

		// remove the last &
		int length = urlBuilder.length();
		// Guards the empty map, where the query is "" and the signature is the MD5 of the secret
		// alone.
		if (length > 0) {
			urlBuilder.deleteCharAt(length - 1);
		}
		signedQuery.query = urlBuilder.toString();
		MessageDigest mDigest = MessageDigest.getInstance("MD5");
		mDigest.reset();
		mDigest.update(signedQuery.query.getBytes("UTF-8"));
		mDigest.update(appSecret.getBytes("UTF-8"));
		StringBuffer buf = new StringBuffer();
		byte[] md5bytes = mDigest.digest();
		// Masks each byte to 0..255 and pads values below 16, so every byte gives two hex digits,
		// such as 0x0A becoming "0a", for 32 characters in all.
		for (byte b : md5bytes) {
			int v = (int) b & 0xFF;
			if (v < 16) {
				buf.append("0");
			}
			buf.append(Integer.toHexString(v));
		}
		signedQuery.signature = buf.toString().toLowerCase(Locale.US);
		return signedQuery;
	}
}
