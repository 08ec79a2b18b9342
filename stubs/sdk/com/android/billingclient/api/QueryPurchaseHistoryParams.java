/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served here): see BillingClient.
 */
package com.android.billingclient.api;

/**
 * Which product type ("inapp" or "subs") a purchase query is about.
 */
public class QueryPurchaseHistoryParams {
    final String productType;

    private QueryPurchaseHistoryParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            // A product type that was never set is passed on as null here; the library's build
            // throws IllegalArgumentException.
            return new QueryPurchaseHistoryParams(productType);
        }
    }
}
