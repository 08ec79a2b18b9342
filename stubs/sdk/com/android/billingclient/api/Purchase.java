/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served here): see BillingClient.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase the store completed, read from its original JSON.
 */
public class Purchase {
    private final JSONObject json;

    /**
     * Takes no signature, unlike the library's constructor, which also takes one.
     */
    public Purchase(String originalJson) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    String getProductId() {
        return json.optString("productId");
    }
}
