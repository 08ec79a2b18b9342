/*
 * Wraps the billing client held by MyApp to load in-app product details and to start purchase
 * flows. getInstance rebuilds the wrapper whenever MyApp holds a different client, so calls always
 * go through the client current at that moment. queryProductDetails connects the client and hands
 * non-empty results to productDetailsListener. launchPurchaseFlow starts a one-product flow and
 * stores the product in MyApp.pendingPurchase.
 */
package app.network;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dalvivik.chat.ui.MyApp;

import java.util.ArrayList;
import java.util.List;

import callback.ProductDetailsListener;
import prefs.UserPrefs;

public class BillingManager {
    private static BillingManager instance;
    private BillingClient billingClient;
    public ProductDetailsListener productDetailsListener;

    private BillingManager() {
        // The client is captured when the instance is created; getInstance makes a new instance
        // once MyApp holds another client.
        this.billingClient = MyApp.getInstance().billingClient;
    }

    public static BillingManager getInstance () {
        // The client is compared by reference. When MyApp swaps its client, the next call creates
        // a new instance, and any listener set on the old instance is not carried over, so it
        // starts out null.
        if(instance == null || instance.billingClient != MyApp.getInstance().billingClient) instance = new BillingManager();
        return instance;
    }

    /**
     * The flow always holds exactly one product, built from the given ProductDetails.
     */
    public void launchPurchaseFlow (Activity activity, ProductDetails productDetails) {
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
        );
        // The user id from UserPrefs is passed to both builder calls.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(UserPrefs.getInstance().getUserId())
                .setObfuscatedProfileId(UserPrefs.getInstance().getUserId())
                .build();
        // Revenue tracking runs before the flow is launched. pendingPurchase is set only after
        // launchBillingFlow returns, and it replaces any earlier value.
        MyApp.getInstance().trackPurchaseRevenue(productDetails);
        billingClient.launchBillingFlow(activity, billingFlowParams);
        MyApp.getInstance().pendingPurchase = productDetails;
    }

    public void queryProductDetails(String... productIds) {
        // Without a client nothing is queried and the listener is never called.
        if (billingClient == null) {
            return;
        }

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productId : productIds) {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("" + productId)
                            .setProductType("inapp")
                            .build()
            );
        }

        // Product details are queried once the client connection is set up.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is the Play Billing OK code. Any other setup result ends the query with no
                // callback.
                if (billingResult.getResponseCode() == 0) {
                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult1, productDetailsList) -> {
                        // A null or empty list does not reach the listener, and the response code
                        // of the details query itself is not checked.
                        if (productDetailsList != null && productDetailsList.size() > 0) {
                            // The field is copied to a local first, so setting it to null between
                            // the check and the call cannot cause a null dereference.
                            ProductDetailsListener listener = productDetailsListener;
                            if (listener != null) {
                                listener.onProductDetailsLoaded(productDetailsList);
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    public void setProductDetailsListener(ProductDetailsListener listener) {
        this.productDetailsListener = listener;
    }

}
