package app.network;

import android.app.Activity;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.s_2;
import com.dalvivik.chat.ui.MyApp;

import java.util.ArrayList;
import java.util.List;

import callback.ProductDetailsListener;
import prefs.UserPrefs;

/**
 * Holds one billing client taken from MyApp and reports loaded product details to a single
 * listener.
 */
public class BillingManager {
    private static BillingManager instance;
    private g_2 billingClient;
    public ProductDetailsListener purchaseListener;

    private BillingManager() {
        // The client is captured once, when the instance is first created, so later changes to the
        // MyApp field are not seen here.
        this.billingClient = MyApp.getInstance().billingClient;
    }

    public static BillingManager getInstance () {
        if(instance == null) instance = new BillingManager();
        return instance;
    }

    public void launchPurchaseFlow (Activity activity, n_2 nProductDetails) {
        ArrayList<j_2.b_2> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                j_2.b_2.a()
                        .c(nProductDetails)
                        .a()
        );
        // The account id from UserPrefs is passed to both builder calls.
        j_2 billingFlowParams = j_2.a()
                .d(productDetailsParamsList)
                .b(UserPrefs.getInstance().getAccountId())
                .c(UserPrefs.getInstance().getAccountId())
                .a();
        // Revenue tracking runs before the flow call. The pending product is stored in MyApp only
        // after that call returns.
        MyApp.getInstance().trackPurchaseRevenue(nProductDetails);
        billingClient.a(activity, billingFlowParams);
        MyApp.getInstance().pendingPurchase = nProductDetails;
    }

    public void queryProductDetails(String... productIds) {
        // With no client, the query is dropped and the listener is never called.
        if (billingClient == null) {
            return;
        }

        List<s_2.b_2> productList = new ArrayList<>();
        for (String productId : productIds) {
            // Concatenating with "" turns a null id into the text "null". Every id is requested
            // with type "inapp".
            productList.add(
                    s_2.b_2.a()
                            .b("" + productId)
                            .c("inapp")
                            .a()
            );
        }

        // Product details are queried once the client connection is set up.
        billingClient.f(new i_2() {
            @Override
            public void a(k billingResult) {
                // Only result code 0 leads to the query. Any other code ends it without notice.
                if (billingResult.b() == 0) {
                    s_2 queryProductDetailsParams = s_2.a()
                            .b(productList)
                            .a();
                    billingClient.c(queryProductDetailsParams, (billingResult1, productDetailsList) -> {
                        // A null or empty list is never reported.
                        if (productDetailsList != null && productDetailsList.size() > 0) {
                            // The listener is copied to a local, so the null check and the call
                            // see the same one.
                            ProductDetailsListener listener = purchaseListener;
                            if (listener != null) {
                                listener.onProductDetailsLoaded(productDetailsList);
                            }
                        }
                    });
                }
            }

            @Override
            public void b() {

            }
        });
    }

    /**
     * Replaces any earlier listener, so only the last one set is called.
     */
    public void setPurchaseListener(ProductDetailsListener listener) {
        this.purchaseListener = listener;
    }

}
