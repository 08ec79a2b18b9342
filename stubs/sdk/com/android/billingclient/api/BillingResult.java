/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served here): see BillingClient.
 */
package com.android.billingclient.api;

/**
 * The outcome of a billing call: 0 OK, 1 user cancelled, other codes errors.
 */
public class BillingResult {
    private final int responseCode;

    /**
     * No debug message is kept here, unlike the library's result.
     */
    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
