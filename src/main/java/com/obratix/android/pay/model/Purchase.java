/*
 * Builds a purchase from the JSON string Play returns. The constructor keeps the raw JSON and the
 * signature unchanged and parses the JSON once to fill the other final fields. It throws
 * JSONException when the string is not a JSON object.
 */
package com.obratix.android.pay.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Play purchase: its purchase JSON and signature as Play gives them, with the fields read from
 * the JSON. Serializable, so that GooglePurchasePreferences can keep it.
 */
public class Purchase implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String itemType;
    private final String originalJson;
    private final String signature;
    private final String orderId;
    private final String sku;
    private final int purchaseState;
    private final String developerPayload;
    private final String token;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        // The opt getters fall back to an empty string or 0 for a missing key, so only malformed
        // JSON makes construction fail.
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        orderId = json.optString("orderId");
        sku = json.optString("productId");
        purchaseState = json.optInt("purchaseState");
        developerPayload = json.optString("developerPayload");
        // Uses "token" when present and falls back to "purchaseToken". With neither key, the token
        // is an empty string.
        token = json.optString("token", json.optString("purchaseToken"));
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns the JSON exactly as it was passed in, to be used together with getSignature.
     */
    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
