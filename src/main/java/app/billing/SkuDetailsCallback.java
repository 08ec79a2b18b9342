/*
 * Handles the one-time product details answer for a SetupListener, doing the same work as its
 * onSkuDetailsLoaded: it merges the details into the manager's shared list, rematches accounts by
 * product id and posts the accounts when this is the second answer.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import app.model.Account;

class SkuDetailsCallback implements ProductDetailsResponseListener {

    final SetupListener setupListener;

    SkuDetailsCallback(SetupListener setupListener) {
        this.setupListener = setupListener;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult,
                                         List<ProductDetails> skuDetailsList) {
        setupListener.purchaseManager.skuDetailsList.addAll(skuDetailsList);

        List<Account> accountList = (List<Account>) setupListener.accounts;

        for (Account item : accountList) {
            for (ProductDetails skuDetails : setupListener.purchaseManager.skuDetailsList) {

                if (skuDetails.getProductId().equals(item.productId)) {
                    item.session = skuDetails;
                }

            }
        }

        if ((setupListener.purchaseManager.skuDetailsList != null)) {
            // The counter was reset to 0 at setup, so reaching 2 here means the subscription query
            // answered first.
            if (++setupListener.purchaseManager.storeAnswers == 2) {
                setupListener.purchaseManager.products.postValue(accountList);
            }
        }
    }
}
