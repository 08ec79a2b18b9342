/*
 * Runs once the billing connection is set up. It re-sends owned purchases, then asks the store for
 * details of the given accounts in two queries, subscriptions and one-time products, split by each
 * account's credits. Both answers land in the manager's shared skuDetailsList and storeAnswers
 * counter. The subscription answer is handled by onSkuDetailsLoaded and the one-time answer by
 * SkuDetailsCallback, which repeat the same matching, and whichever answers second posts the
 * accounts.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dalvivik.chat.ui.MyApp;

import java.util.ArrayList;
import java.util.List;

import app.model.Account;

class SetupListener implements BillingClientStateListener {

    /**
     * Package-visible so that SkuDetailsCallback can reach the manager and the accounts through
     * this listener.
     */
    final PurchaseManager purchaseManager;
    final List accounts;

    SetupListener(PurchaseManager purchaseManager, List accounts) {
        this.purchaseManager = purchaseManager;
        this.accounts = accounts;
    }

    /**
     * The billing result is not checked, so the queries run after any setup outcome. The list and
     * counter are reset before either query is issued, so answers from an earlier setup do not
     * count toward this one.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        purchaseManager.refreshPurchases();

        purchaseManager.skuDetailsList.clear();
        purchaseManager.storeAnswers = 0;
        List<QueryProductDetailsParams.Product> skuListSubs = new ArrayList<>();
        List<QueryProductDetailsParams.Product> skuListInApp = new ArrayList<>();

        for (Account item : (List<Account>) accounts) {
            // Credits 0 or 2 means a one-time product; every other value is queried as a
            // subscription.
            if (item.credits.intValue() == 0 || item.credits.intValue() == 2) {
                skuListInApp.add(QueryProductDetailsParams.Product.newBuilder().setProductId(item.productId).setProductType("inapp").build());
            } else {
                skuListSubs.add(QueryProductDetailsParams.Product.newBuilder().setProductId(item.productId).setProductType("subs").build());
            }
        }

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(skuListSubs)
                .build();

        MyApp.getInstance().billingClient.queryProductDetailsAsync(
                params, (subsResult, subsDetailsList) -> {
                    onSkuDetailsLoaded(
                            accounts,
                            subsResult,
                            subsDetailsList
                    );
                });

        QueryProductDetailsParams inAppParams = QueryProductDetailsParams.newBuilder()
                .setProductList(skuListInApp)
                .build();

        MyApp.getInstance().billingClient.queryProductDetailsAsync(
                inAppParams, new SkuDetailsCallback(this)
        );
    }

    /**
     * Nothing reconnects here; a later loadProducts call starts a new connection.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Adds this answer to the shared list, then rematches every account against all details
     * gathered so far, so accounts matched by the earlier answer stay matched; with duplicate
     * product ids the last match wins. The second answer to arrive, counted by storeAnswers, posts
     * the list.
     */
    private void onSkuDetailsLoaded(List accounts, BillingResult billingResult, List skuDetailsList) {
        purchaseManager.skuDetailsList.addAll(skuDetailsList);

        List<Account> accountList = (List<Account>) accounts;

        for (Account item : accountList) {
            for (ProductDetails skuDetails : purchaseManager.skuDetailsList) {
                if (skuDetails.getProductId().equals(item.productId)) {
                    item.session = skuDetails;
                }
            }
        }

        if ((purchaseManager.skuDetailsList != null)) {
            if (++purchaseManager.storeAnswers == 2) {
                purchaseManager.products.postValue(accountList);
            }
        }
    }
}
