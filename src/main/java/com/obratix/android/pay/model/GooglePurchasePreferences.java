/*
 * Keeps a list of Purchase objects as one serialized value under the key "google_purchase" in the
 * "google_pay" preference store. Adding, removing and reading each deserialize the whole list,
 * change it, and serialize it back. All three run inside synchronized(lock), so read-modify-write
 * cycles on the same instance cannot interleave. Purchases are matched by order id.
 */
package com.obratix.android.pay.model;

import android.content.Context;
import android.util.Log;

import com.obratix.android.model.BasePreferences;
import com.obratix.android.utils.SerialUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放支付过程中Purchase信息.
 */
public class GooglePurchasePreferences extends BasePreferences {

    /**
     * It is public, so callers can hold it to make several of these calls atomic with respect to
     * one another.
     */
    public final Object lock = new Object();

    public GooglePurchasePreferences(Context context) {
        super(context, "google_pay", false);
    }

    public void putPurchase(Purchase purchase) {
        synchronized (lock) {
            if (purchase == null){
                Log.e("GooglePurchasePreferenc", "putPurchaseInfo: --->" + "null");
                return;
            }
            Log.e("GooglePurchasePreferenc", "putPurchaseInfo: -->" + purchase.getOrderId());
            List<Purchase> myPurchase = (List<Purchase>)SerialUtils.deserialize(getValue("google_purchase"));
            // If deserialization yields null, nothing is stored yet and a fresh list is started.
            if (myPurchase == null) {
                myPurchase = new ArrayList<>();
            }else {
                for (Purchase p : myPurchase) {
                    // A purchase whose order id is already stored is skipped, and nothing is
                    // written.
                    if (p.getOrderId().equals(purchase.getOrderId())){
                        return;
                    }
                }
            }
            Log.e("GooglePurchasePreferenc", "putPurchaseInfo: add" + purchase.getOrderId());
            myPurchase.add(purchase);
            // The whole list is rewritten, not just the new entry.
            putValue("google_purchase", SerialUtils.serialize(myPurchase));
            Log.e("GooglePurchasePreferenc", "putPurchaseInfo: adde" + purchase.getOrderId());
        }
    }

    public void removePurchase(Purchase purchase) {
        synchronized (lock) {
            // Requires a non-null purchase with a non-null order id; there is no null guard here.
            Log.e("GooglePurchasePreferenc", "removePurchase: -->" + purchase.getOrderId());
            List<Purchase> myPurchase = (List<Purchase>)SerialUtils.deserialize(getValue("google_purchase"));
            if (myPurchase != null) {
                for (int i = 0; i < myPurchase.size(); i++) {
                    if (myPurchase.get(i).getOrderId().equals(purchase.getOrderId())){
                        myPurchase.remove(i);
                        // Only the first match is removed, and breaking out avoids skipping
                        // elements after the index shift.
                        break;
                    }
                }
                // Written back even when no order id matched.
                putValue("google_purchase", SerialUtils.serialize(myPurchase));
            }
        }
    }

    /**
     * Returns null when nothing has been stored.
     */
    public List getPurchaseList() {
        synchronized (lock) {
            List p = (List)SerialUtils.deserialize(getValue("google_purchase"));
            if (p != null) {
                Log.e("GooglePurchasePreferenc", "getPurchaseList: -->" + p.size());
            }
            return p;
        }
    }
}
