/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served here). It plays the Play
 * Store on this machine: it knows the products put on sale with addProduct, keeps the purchases
 * made (until the backend consumes a one-time one) and answers unpaid. A purchase flow the app
 * launches stays open: nothing but a test's own call to payLaunchedFlow completes it. Callbacks
 * arrive on the main thread, as the library's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
    private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    private static final Set<String> consumedTokens = new HashSet<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Purchases are kept per BillingClient instance here, so a newly built client owns none,
     * whereas the store keeps a user's purchases per account.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    private final List<PurchaseHistoryRecord> history = new ArrayList<>();
    private ProductDetails launchedProduct;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Puts a product on sale, as the store's console does: "inapp" or "subs", its price in micros.
     */
    public static void addProduct(String productId, String productType, long priceAmountMicros, String currencyCode) {
        catalogue.put(productId, new ProductDetails(productId, productType, priceAmountMicros, currencyCode));
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always reports OK (0) here and onBillingServiceDisconnected is never called,
        // whereas the library's client can fail to connect or lose the Play service.
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(0)));
    }

    /**
     * The details of the asked products the store sells with the asked type; unknown ones are left
     * out.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails details = catalogue.get(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        mainHandler.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(0), found));
    }

    /**
     * Opens the store's payment sheet for the product. The user has not paid: no purchase is
     * reported until payLaunchedFlow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Only the first product is used here, and the activity and account id are ignored; the
        // library uses the activity to show its payment sheet.
        launchedProduct = params.productDetailsParamsList.get(0).productDetails;
        return new BillingResult(launchedProduct == null ? 4 : 0);
    }

    /**
     * The store's server API, as a backend calls it once it has credited a one-time purchase: the
     * purchase is consumed, so the store no longer lists it as owned.
     */
    public static synchronized void consume(String purchaseToken) {
        consumedTokens.add(purchaseToken);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (!isConsumed(purchase) && catalogue.get(purchase.getProductId()).getProductType().equals(params.productType)) {
                owned.add(purchase);
            }
        }
        mainHandler.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(0), owned));
    }

    private static synchronized boolean isConsumed(Purchase purchase) {
        return consumedTokens.contains(purchase.getPurchaseToken());
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener historyListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>(history);
        mainHandler.post(() -> historyListener.onPurchaseHistoryResponse(new BillingResult(0), records));
    }

    /**
     * The user pays in the open purchase flow (a test's call only): the purchase is recorded and
     * reported to the app's PurchasesUpdatedListener. Its token starts with the product id.
     */
    public Purchase payLaunchedFlow() throws JSONException {
        if (launchedProduct == null) {
            throw new IllegalStateException("No purchase flow is open.");
        }
        String productId = launchedProduct.getProductId();
        launchedProduct = null;
        JSONObject json = new JSONObject()
                .put("orderId", "GPA." + UUID.randomUUID())
                .put("productId", productId)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", productId + "." + UUID.randomUUID());
        Purchase purchase = new Purchase(json.toString());
        purchases.add(purchase);
        // The signature is left empty here, whereas the store signs each purchase.
        history.add(new PurchaseHistoryRecord(json.toString(), ""));
        List<Purchase> updated = new ArrayList<>();
        updated.add(purchase);
        // This listener call runs directly on the caller's thread here, not on the main thread as
        // the library's purchase updates do.
        listener.onPurchasesUpdated(new BillingResult(0), updated);
        return purchase;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Nothing is recorded here, so build also accepts a builder with no listener or without
         * this call, whereas the library's build throws IllegalArgumentException.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
