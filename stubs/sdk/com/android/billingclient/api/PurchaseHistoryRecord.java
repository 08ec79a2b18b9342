/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served here): see BillingClient.
 */
package com.android.billingclient.api;

/**
 * One entry of the account's purchase history: the purchase's original JSON and its signature.
 */
public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;

    /**
     * Unlike Play Billing's constructor, this one neither parses the JSON nor throws
     * JSONException.
     */
    public PurchaseHistoryRecord(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
