package com.obratix.android.api;

import android.content.Context;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.pay.model.GooglePurchasePreferences;
import com.obratix.android.pay.model.Purchase;
import com.obratix.android.utils.LogUtils;

/**
 * Sends a purchase whose verification could not reach the server once the server answers, then
 * removes it from GooglePurchasePreferences. It tries a bounded number of times, pausing between.
 */
public class PurchaseReporter extends Thread {
	private static final int TRIES = 10;
	/** The wait before each try, in milliseconds; tests shorten it. */
	public static long pause = 30000L;

	private final Context context;
	private final Purchase purchase;

	public PurchaseReporter(Context context, Purchase purchase) {
		this.context = context;
		this.purchase = purchase;
	}

	@Override
	public void run() {
		for (int i = 0; i < TRIES; i++) {
			try {
				sleep(pause);
				DynamicSdkLoader.authApi.verifyGooglePurchase(context, purchase.getOriginalJson(), purchase.getSignature());
				new GooglePurchasePreferences(context).removePurchase(purchase);
				return;
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				LogUtils.e("GooglePay", "purchase " + purchase.getOrderId() + " not reported yet: " + e);
			}
		}
	}
}
