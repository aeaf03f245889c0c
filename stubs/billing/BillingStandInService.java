/*
 * BillingStandInService: a stand-in for Google Play's in-app billing service (API 3), which is not
 * rebuilt here; not Play. Its binder answers GooglePayManager's calls in memory. A buy is answered
 * as cancelled by the user unless a test (or a local run) has called setPaid(true); then with
 * purchase JSON signed as the server stand-in checks it: Base64(HMAC-SHA256(PURCHASE_KEY, json)).
 * The buy intent is the answer of Play's purchase dialog itself: an activity intent carrying
 * RESPONSE_CODE, INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE, to be handed back to
 * onActivityResult. Under Robolectric a test registers it for the billing bind.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class BillingStandInService extends Service {
	/** Key of the HMAC-SHA256 that signs purchase JSON (ObraTixServer.PURCHASE_KEY). */
	static final String PURCHASE_KEY = "obratix-play-stand-in";

	private static boolean paid;

	/** Purchases bought and not consumed yet: token → {purchase JSON, signature}. */
	private final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();
	private int nextOrder = 1;

	/** Whether the next buys go through (true) or are cancelled by the user (false, the default). */
	public static synchronized void setPaid(boolean paid) {
		BillingStandInService.paid = paid;
	}

	private static synchronized boolean isPaid() {
		return paid;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
		@Override
		public int isBillingSupported(int apiVersion, String packageName, String type) {
			return 0;
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
			Intent answer = new Intent("com.android.vending.billing.PURCHASE");
			answer.setPackage("com.android.vending");
			if (isPaid()) {
				Map<String, Object> purchase = new LinkedHashMap<String, Object>();
				synchronized (owned) {
					purchase.put("orderId", "GPA.STAND-IN." + nextOrder++);
				}
				purchase.put("productId", sku);
				purchase.put("purchaseToken", "token-" + purchase.get("orderId"));
				purchase.put("developerPayload", developerPayload);
				purchase.put("purchaseState", 0);
				String json = new JSONObject(purchase).toString();
				String signature = sign(json);
				synchronized (owned) {
					owned.put((String) purchase.get("purchaseToken"), new String[] { json, signature });
				}
				answer.putExtra("RESPONSE_CODE", 0);
				answer.putExtra("INAPP_PURCHASE_DATA", json);
				answer.putExtra("INAPP_DATA_SIGNATURE", signature);
			} else {
				// BILLING_RESPONSE_RESULT_USER_CANCELED
				answer.putExtra("RESPONSE_CODE", 1);
			}
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", 0);
			bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(BillingStandInService.this, 0, answer,
					PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
			return bundle;
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
			ArrayList<String> data = new ArrayList<String>();
			ArrayList<String> signatures = new ArrayList<String>();
			synchronized (owned) {
				for (String[] purchase : owned.values()) {
					data.add(purchase[0]);
					signatures.add(purchase[1]);
				}
			}
			Bundle bundle = new Bundle();
			bundle.putInt("RESPONSE_CODE", 0);
			bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
			bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
			return bundle;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			synchronized (owned) {
				// BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED for an unknown token
				return owned.remove(purchaseToken) != null ? 0 : 8;
			}
		}
	};

	private static String sign(String json) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(PURCHASE_KEY.getBytes(Charset.forName("UTF-8")), "HmacSHA256"));
			return Base64.encodeToString(mac.doFinal(json.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
