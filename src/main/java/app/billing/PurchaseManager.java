/*
 * Drives purchases of one-time products and subscriptions. loadProducts fetches the product list
 * from the server, and loadSkuDetails connects the billing client so that SetupListener can attach
 * store details to each Account, which then reach the UI through products. launchBillingFlow
 * remembers the chosen product and opens the store sheet. When a purchase arrives, onPurchase
 * sends its token to the server. The selected product's credits decide the route in each place: 0
 * or 2 is handled as a one-time product and any other value as a subscription. Once the server
 * accepts a token, user info is reloaded and an analytics event is logged.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.dalvivik.chat.ui.MyApp;

import app.base.BaseViewModel;

import io.reactivex.rxjava3.core.Observable;

import response.ApiResponse;
import app.data.PurchaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Account;
import app.model.Event;
import app.model.Preferences;
import app.model.GroupDetail;
import app.model.Reference;
import app.model.ReferenceList;
import app.model.Response2;
import app.model.Token;
import app.model.UserInfo;

import app.network.ApiClient;

import com.facebook.appevents.AppEventsLogger;

import prefs.UserPrefs;

import data.BaseObserver;
import data.SingleLiveEvent;

import util.ViewUtils;

public class PurchaseManager extends BaseViewModel {

    /**
     * Posted with the server's accounts once both store detail queries have answered; by then each
     * account's session holds its matching store details, where a match was found.
     */
    public SingleLiveEvent<List<Account>> products = new SingleLiveEvent<>();
    /**
     * Progress signal for the UI: set to 1 when a purchase arrives and to 2 once user info has
     * been reloaded after the server accepted a token.
     */
    public SingleLiveEvent<Integer> purchaseState = new SingleLiveEvent<>();
    /**
     * Store details gathered from both product queries; cleared at each billing setup and scanned
     * to match accounts by product id.
     */
    List<ProductDetails> skuDetailsList = new ArrayList<>();
    /**
     * How many of the store's two product queries (subscriptions, one-time products) have answered
     * since the last setup; products are shown once both have.
     */
    int storeAnswers;
    /**
     * Product passed to the last launchBillingFlow call; sendPurchaseToken reads its credits to
     * choose the verification endpoint, and while it is null every token goes the one-time route.
     */
    private Account selectedProduct;

    /**
     * Reads the store's one-time purchase history and reports it to the server: each record's
     * original JSON is parsed with Gson into PurchaseInfo, and the record's signature plus the
     * parsed expiry, key, value and flags become one Reference.
     */
    private void queryPurchaseHistory() {
        MyApp.getInstance().billingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType("inapp").build(), new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List list) {
                        if (list != null && list.size() > 0) {
                            ReferenceList referenceList = new ReferenceList();
                            java.util.List<Reference> ref = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                Reference tmpRef = null;
                                try {
                                    PurchaseHistoryRecord historyRecord = (PurchaseHistoryRecord) list.get(i);
                                    PurchaseInfo payload = new Gson().fromJson(historyRecord.getOriginalJson(), PurchaseInfo.class);
                                    tmpRef = new Reference();
                                    tmpRef.source = historyRecord.getSignature();
                                    tmpRef.expiry = payload.getExpiry();
                                    tmpRef.key = payload.getKey();
                                    tmpRef.value = payload.getValue();
                                    tmpRef.flags = payload.flags;
                                } catch (Exception e) {
                                    // A record that fails to cast or parse is shown as a toast and
                                    // left out, and the loop goes on with the next record.
                                    ViewUtils.showToast(e.getMessage());
                                }

                                if (tmpRef != null) {
                                    ref.add(tmpRef);
                                }
                            }

                            referenceList.references = ref;
                            // If every record failed, no request is sent.
                            if (ref.size() == 0) return;

                            Observable<ApiResponse> response = ApiClient.getInstance().getApiService().
                                    submitForm(MyApp.getInstance().getParams(), referenceList);
                            // The observer overrides nothing, so the server's reply has no further
                            // effect here.
                            subscribe(response, new BaseObserver() {

                            });
                        }
                    }
                }
        );
    }

    /**
     * Connects the billing client; once the connection is set up, the SetupListener refreshes
     * owned purchases and queries store details for these accounts.
     */
    private void loadSkuDetails(List<Account> accounts) {
        try {
            MyApp.getInstance().billingClient.startConnection(new SetupListener(this, accounts));
        } catch (Exception e) {

        }
    }

    /**
     * Called by SetupListener after each billing setup: sends the token of every owned one-time
     * purchase to the server again. Because selectedProduct decides the route in
     * sendPurchaseToken, these tokens go through checkStatus unless a subscription product is
     * currently selected.
     */
    final void refreshPurchases() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        MyApp.getInstance().billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                // Response code 0 is the billing library's OK; any other result sends nothing.
                if (billingResult.getResponseCode() == 0) {
                    for (Purchase purchase : list) {
                        sendPurchaseToken(purchase.getPurchaseToken());
                    }
                }
            }
        });
    }

    /**
     * Fetches the user's profile after a token was accepted, caches it on the application object,
     * stores member status and balance in UserPrefs and then signals state 2.
     */
    private void loadUserInfo() {
        Observable<ApiResponse<UserInfo>> response = ApiClient.getInstance().getApiService().
                fetchUserInfo(MyApp.getInstance().getParams());
        subscribe(response, new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                super.onSuccess(userInfo);
                if (userInfo != null)
                    MyApp.getInstance().account = userInfo;

                UserPrefs.getInstance().setMemberStatus(userInfo.memberStatus);
                UserPrefs.getInstance().setBalance(userInfo.balance);

                purchaseState.setValue(2);
            }
        });
    }

    /**
     * Requests the goods list with fixed query values and hands only the items of the first
     * product list to loadSkuDetails. A null result, an empty product list or an empty first item
     * list ends the chain without touching billing.
     */
    public void loadProducts() {
        Event params = new Event();
        params.region = "";
        params.priority = 0;
        params.duration = 1;
        params.tags = Arrays.asList(7);

        Observable<ApiResponse<GroupDetail>> response = ApiClient.getInstance().getApiService().
                getGoods(MyApp.getInstance().getParams(), params);
        subscribe(response, new BaseObserver<GroupDetail>() {
            @Override
            public void onSuccess(GroupDetail result) {
                super.onSuccess(result);
                if (result == null) return;
                List<Response2> list = result.productLists;
                if (list != null && list.size() != 0) {
                    if (result.productLists.get(0).items != null && result.productLists.get(0).items.size() != 0) {
                        loadSkuDetails(result.productLists.get(0).items);
                    }
                }
            }
        });
    }

    /**
     * Entry point for a completed purchase: signals state 1, keeps the Purchase on the application
     * object so its order id can be added to the analytics event, and sends its token for
     * verification.
     */
    public void onPurchase(Purchase purchase) {
        purchaseState.setValue(1);
        MyApp.getInstance().purchase = purchase;
        sendPurchaseToken(purchase.getPurchaseToken());
    }

    /**
     * Opens the store purchase sheet for a product whose session was filled by the details query.
     * The context is cast to Activity, so it must be one. Revenue is tracked and pendingPurchase
     * is set for the later analytics event; any exception thrown inside is caught here.
     */
    public void launchBillingFlow(Context activity, Account product) {
        try {
            selectedProduct = product;

            // Credits 0 or 2 marks a one-time product, matching the split in SetupListener; these
            // are launched without an offer token.
            if (selectedProduct.credits.intValue() == 0 || selectedProduct.credits.intValue() == 2) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(selectedProduct.session)
                                        .build()
                        ))
                        .setObfuscatedAccountId(UserPrefs.getInstance().getUserId())
                        .setObfuscatedProfileId(UserPrefs.getInstance().getUserId())
                        .build();
                MyApp.getInstance().trackPurchaseRevenue(selectedProduct.session);
                MyApp.getInstance().billingClient.launchBillingFlow((Activity) activity, flowParams);
                MyApp.getInstance().pendingPurchase = selectedProduct.session;
            } else {

                // 订阅：取第一个非空的优惠令牌
                String offerToken = "";
                // If every offer's token is empty, the last one seen is passed; with no offer
                // details the initial value is passed.
                if (selectedProduct.session.getSubscriptionOfferDetails() != null) {
                    for (int i = 0; i < selectedProduct.session.getSubscriptionOfferDetails().size(); i++) {
                        offerToken = selectedProduct.session.getSubscriptionOfferDetails().get(i).getOfferToken();
                        if (!offerToken.isEmpty()){
                            break;
                        }
                    }
                }

                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(selectedProduct.session)
                                        .setOfferToken(offerToken)
                                        .build()
                        ))
                        .setObfuscatedAccountId(UserPrefs.getInstance().getUserId())
                        .setObfuscatedProfileId(UserPrefs.getInstance().getUserId())
                        .build();
                MyApp.getInstance().trackPurchaseRevenue(selectedProduct.session);
                MyApp.getInstance().billingClient.launchBillingFlow((Activity) activity, flowParams);
                MyApp.getInstance().pendingPurchase = selectedProduct.session;
            }

        } catch(Exception e){}
    }

    /**
     * Sends a purchase token to the server, first re-submitting purchase history. The selected
     * product's credits pick the endpoint: subscriptions go to verifySubscription, while one-time
     * products, or no selection, go to checkStatus. On success both branches reload user info and,
     * if a product is pending, log an event valued from its one-time offer price.
     */
    public void sendPurchaseToken(String token) {

        queryPurchaseHistory();

        // Same credits rule as launchBillingFlow, inverted: a product whose credits are neither 0
        // nor 2 is a subscription.
        if (selectedProduct != null && selectedProduct.credits.intValue() != 0 && selectedProduct.credits.intValue() != 2) {
            Preferences params = new Preferences();
            // The token travels in the dateFormat field of the request body.
            params.dateFormat = token;
            Observable<?> response = ApiClient.getInstance().getApiService().
                    verifySubscription(MyApp.getInstance().getParams(), params);
            subscribe(response, new BaseObserver() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    loadUserInfo();
                    if(MyApp.getInstance().pendingPurchase != null) {
                        try {
                            Bundle params = new Bundle();
                            params.putString(
                                    "fb_currency",
                                    MyApp.getInstance().pendingPurchase.getOneTimePurchaseOfferDetails().getPriceCurrencyCode().toString()
                            );

                            // The price is in micros, so dividing by 1,000,000 gives the currency
                            // amount: 4990000 becomes 4.99.
                            params.putFloat("_valueToSum",
                                    ((float)MyApp.getInstance().pendingPurchase.getOneTimePurchaseOfferDetails().getPriceAmountMicros())/1000000.0f);

                            // The order id is added only when onPurchase has stored a Purchase on
                            // the application object.
                            if (MyApp.getInstance().purchase != null) {
                                params.putString("fb_order_id", MyApp.getInstance().purchase.getOrderId());
                            }

                            // This event name marks the subscription branch; the other branch logs
                            // the standard purchase event name.
                            AppEventsLogger.newLogger(MyApp.getInstance()).logEvent(
                                    "Subscribe", params
                            );
                        } catch (Exception ex){}
                    }
                }
            });
            
        } else {
            Token params = new Token();
            params.value = token;
            params.expiresIn = 0;
            Observable<?> response = ApiClient.getInstance().getApiService().
                    checkStatus(MyApp.getInstance().getParams(), params);
            subscribe(response, new BaseObserver() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    loadUserInfo();
                    if((MyApp.getInstance().pendingPurchase != null)) {
                        try {
                            Bundle params = new Bundle();
                            params.putString(
                                    "fb_currency",
                                    MyApp.getInstance().pendingPurchase.getOneTimePurchaseOfferDetails().getPriceCurrencyCode().toString()
                            );

                            params.putFloat("_valueToSum",
                                    ((float)MyApp.getInstance().pendingPurchase.getOneTimePurchaseOfferDetails().getPriceAmountMicros())/1000000.0f);

                            if (MyApp.getInstance().purchase != null) {
                                params.putString("fb_order_id", MyApp.getInstance().purchase.getOrderId());
                            }

                            AppEventsLogger.newLogger(MyApp.getInstance()).logEvent(
                                    "fb_mobile_purchase", params
                            );
                        } catch (Exception ex){}
                    }
                }
            });
        }

    }
}
