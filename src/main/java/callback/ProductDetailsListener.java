/*
 * A single-method callback that receives the whole Play Billing ProductDetails list in one call.
 */
package callback;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Receives the store's details of the products BillingManager asked for.
 */
public interface ProductDetailsListener {
    void onProductDetailsLoaded(List<ProductDetails> productDetailsList);
}
