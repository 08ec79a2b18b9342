/*
 * Holds the app-wide state read through the static instance: account, user, SharedPreferences, the
 * shared request parameter map, the billing client and the image options. onCreate sets instance
 * and prefs first, because getDeviceId reads prefs during initParams, and loadUser writes into the
 * map initParams creates. getParams, saveUser and clearUser all change that one map in place.
 * Purchase updates report revenue and post a "payG" event.
 */
package com.dalvivik.chat.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.model.User;
import app.model.UserInfo;
import app.network.Constants;
import storage.Prefs;
import util.ViewUtils;
import org.greenrobot.eventbus.EventBus;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class MyApp extends MultiDexApplication {

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * MatchWaitActivity reads balance from this; clearUser resets it to null.
     */
    public UserInfo account;
    public User user;
    public SharedPreferences prefs;
    String simOperator;
    public BillingClient billingClient;

    /**
     * Read by purchaseListener to report revenue; it is not assigned in this class.
     */
    public ProductDetails pendingPurchase;
    /**
     * One map shared by every caller of getParams; it is returned as is, so entries added or
     * removed here show in every holder.
     */
    Map<String, Object> params;
    public RequestOptions requestOptions;

    public MyApp() {
        // Circle crop is set when the object is built; onCreate later adds the placeholder and
        // error image.
        requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = getSharedPreferences("dyy", Context.MODE_PRIVATE);
        initParams();
        loadUser();
        requestOptions.placeholder(R.mipmap.icon).error(R.mipmap.icon);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // When analytics is off, billingClient stays null; the Adjust setup below is attempted
        // either way, and its exceptions are swallowed.
        if (Constants.analyticsEnabled) {
            initThirdPartySdks();
            initBilling();
        }
        try {
            AdjustConfig adjustConfig = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN",
                    AdjustConfig.ENVIRONMENT_PRODUCTION, false);
            adjustConfig.setLogLevel(LogLevel.VERBOSE);
            Adjust.initSdk(adjustConfig);
        }catch (Exception e){
            
        }
    }

    private void initThirdPartySdks() {
        // A thrown exception skips every later step; for example, a failure in fullyInitialize
        // leaves Firebase uninitialized.
        try {
            AppEventsLogger.activateApp(this);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
            FacebookSdk.setIsDebugEnabled(false);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            // Ignore initialization failures entirely.
        }
    }


    void initParams() {
        params = new HashMap<>();
        params.put("spadable", Constants.buildNumber);
        params.put("spicy", Constants.channelId);
        params.put("kweiyang", Constants.schemaVersion);
        params.put("adherent", getDeviceId());
    }

    /**
     * Uses getNetworkInfo with TYPE_VPN; with no VPN network info it returns false.
     */
    boolean isVpnConnected(ConnectivityManager connectivityManager){
        NetworkInfo vpnNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        if (vpnNetwork == null)
            return false;
        else
            return vpnNetwork.isConnected();
    }

    /**
     * The first non-empty id found is stored under "deviceId" with a synchronous commit and
     * returned on every later call.
     */
    public String getDeviceId() {
        String deviceId = prefs.getString("deviceId", "");
        if (deviceId.length() == 0) {
            deviceId = android.provider.Settings.Secure
                    .getString(
                            getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID);
            // Without an Android ID, build one from a random leading digit and a UUID hash
            if (deviceId == null || deviceId.length() == 0) {
                // Math.random() * 9 + 1, cast to int, gives a digit from 1 to 9. For example, rand
                // "7" and id 12345 give "700000000012345": %014d zero-pads the hash to at least 14
                // digits.
                String rand = "" + (int) (Math.random() * 9.0 + 1);
                int id = UUID.randomUUID().toString().hashCode();
                if (id < 0) {
                    id = -id;
                }
                deviceId = rand + String.format("%014d", id);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("deviceId", deviceId);
            editor.commit();
        }
        return deviceId;
    }

    /**
     * Caches the operator once it is non-empty; a null or empty value, including one left by a
     * caught exception, is fetched again on the next call.
     */
    public String getSimOperator() {
        if(ViewUtils.isEmpty(simOperator)){
            try {
                TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                simOperator = manager.getSimOperator();
            }catch (Exception e){

            }
        }
        return simOperator;
    }

    /**
     * "ioimvew16" is present only while a VPN is connected and is removed otherwise; "debug" is
     * added when debugging is enabled and nothing here removes it.
     */
    public Map<String, Object> getParams() {
        if(isVpnConnected((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))){
            params.put("ioimvew16", Constants.apiKey);
        }else{
            params.remove("ioimvew16");
        }
        if (Constants.debugEnabled) {
            params.put("debug", 1);
        }
        return params;
    }

    public int statusBarHeight;
    public int navigationBarHeight;

    /**
     * "numbly" and "redbone" are set to empty strings rather than removed, so the keys stay in
     * every later getParams result.
     */
    public void clearUser() {
        user = null;
        account = null;
        params.put("numbly", "");
        params.put("redbone", "");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user", "");
        editor.putString("age", "");
        editor.commit();

        Prefs.getInstance().putString("CACHE_MESSAGE_ID", "");
    }

    /**
     * Updates the shared params with the profile id and token and stores the user as JSON; account
     * is left unchanged.
     */
    public void saveUser(User user) {
        this.user = user;
        params.put("numbly", user.profile.id);
        params.put("redbone", user.token);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        editor.putString("user", gson.toJson(user));

        editor.commit();
    }

    /**
     * With nothing stored, user stays null and params keep no "numbly" or "redbone" entry.
     */
    public void loadUser() {
        String json = prefs.getString("user", "");
        if (json != null && json.length() > 0) {
            Gson gson = new Gson();
            user = gson.fromJson(json, User.class);
            params.put("numbly", user.profile.id);
            params.put("redbone", user.token);
            Log.d("TAG", "userid: " + user.profile.id);
        }
    }

    public Purchase purchase;

    /**
     * Built from instance, so it must run after onCreate has set it.
     */
    void initBilling() {
        billingClient = BillingClient.newBuilder(instance)
                .setListener(purchaseListener).enablePendingPurchases().build();
    }

    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Response code 0 is the Play Billing OK result and 1 is user cancel; revenue is taken
            // from pendingPurchase, not from the purchases list that is posted.
            if (billingResult.getResponseCode() == 0 && purchases != null) {
                trackPurchaseRevenueSecondary(pendingPurchase);
                EventBus.getDefault().post(new MessageEvent("payG", purchases));
            } else if (billingResult.getResponseCode() == 1) {
                ViewUtils.showToast("pay cancle");
            } else {
                ViewUtils.showToast("pay error");
            }

        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after the base context is attached, before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Revenue is micros divided by 1000000, for example 4990000 gives 4.99; "inapp" products use
     * the one-time offer, anything else uses the first pricing phase of the first subscription
     * offer. Any exception, including a null product, drops the event.
     */
    public void trackPurchaseRevenue(ProductDetails purchase) {
        try {
            AdjustEvent adjustEvent = new AdjustEvent("YOUR_EVENT_TOKEN_1");
            if(TextUtils.equals(purchase.getProductType(),"inapp")){
                adjustEvent.setRevenue(purchase.getOneTimePurchaseOfferDetails().getPriceAmountMicros()/ 1000000f, purchase.getOneTimePurchaseOfferDetails().getPriceCurrencyCode().toString());
            }else{
                adjustEvent.setRevenue(purchase.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros()/ 1000000f, purchase.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode().toString());
            }
            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {

        }
    }

    /**
     * Computes revenue the same way as trackPurchaseRevenue but under a second event token;
     * purchaseListener calls this one.
     */
    public void trackPurchaseRevenueSecondary(ProductDetails purchase) {
        try {
            AdjustEvent adjustEvent = new AdjustEvent("YOUR_EVENT_TOKEN_2");
            if(TextUtils.equals(purchase.getProductType(),"inapp")){
                adjustEvent.setRevenue(purchase.getOneTimePurchaseOfferDetails().getPriceAmountMicros()/ 1000000f, purchase.getOneTimePurchaseOfferDetails().getPriceCurrencyCode().toString());
            }else{
                adjustEvent.setRevenue(purchase.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros()/ 1000000f, purchase.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode().toString());
            }
            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {

        }
    }
}
