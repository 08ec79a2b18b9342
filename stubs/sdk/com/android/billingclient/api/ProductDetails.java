package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's ProductDetails (the Billing library is not served): the store's
 * details of one product.
 */
public class ProductDetails {
}
