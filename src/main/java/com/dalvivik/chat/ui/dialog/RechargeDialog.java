/*
 * An activity drawn as a dialog that sells coin packs and a first-charge offer, backed by the
 * server presenter and Google Play Billing. initViews fires the goods and first-charge requests,
 * and onSuccess routes each reply by tag. Goods either fill the grid directly or, when
 * Constants.analyticsEnabled is set, go through queryProductDetails, which keeps only packs Play
 * knows. Choosing a pack leads to showPayDialog, which either opens a pay-option sheet or buys
 * through purchaseProduct; onPayOptionClick then picks server payment or Play. Purchases posted as
 * "payG" on the EventBus go through handlePurchase, which reports them and reloads the
 * first-charge offer.
 */
package com.dalvivik.chat.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import response.ApiResponse;
import app.data.PurchaseInfo;

import app.network.BillingManager;
import app.network.Constants;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.bumptech.glide.Glide;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.WebActivity;
import com.dalvivik.chat.ui.adapter.Pay1Adapter;
import com.dalvivik.chat.ui.adapter.RechargeAdapter;
import com.dalvivik.chat.ui.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ProductDetailsListener;

import app.model.Account;
import app.model.Contact;
import app.model.Event;
import app.model.GroupDetail;
import model.PayOrder;
import app.model.PayUrl;
import app.model.Phone;
import app.model.Reference;
import app.model.ReferenceList;
import app.model.Subscription;
import app.model.Token;

import contract.BoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.UserPrefs;

import app.api.ApiPresenter;

import tools.ClickUtils;
import tools.HandlerUtil;

import util.ViewUtils;

public class  RechargeDialog extends BaseMvpActivity<ApiPresenter> implements BoView{

    /**
     * Last goods reply. showPayDialog reads payMethods from it and the country picker reads
     * group.regions; it is set to null while a new country's goods load.
     */
    public GroupDetail goodsInfo;
    /**
     * Bottom sheet built by showPayDialog. onPayOptionClick dismisses it, so that call needs a
     * sheet to have been shown first.
     */
    Dialog dialog;
    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.head_image)
    ImageView headImage;

    @BindView(R.id.timers)
    TextView countdownText;

    @BindView(R.id.rechargeFirstContainer)
    RelativeLayout rechargeFirstContainer;
    @BindView(R.id.questionText)
    TextView questionText;

    @BindView(R.id.mSpecies)
    TextView firstChargeCoins;

    @BindView(R.id.next)
    TextView firstChargeButton;

    @BindView(R.id.off)
    TextView off;

    /**
     * Backing list for the grid. It is cleared and refilled in place, and a new RechargeAdapter is
     * made each time this class changes the grid.
     */
    List<Account> goodsList = new ArrayList<>();

    /**
     * Play details from the last non-null query result. purchaseProduct looks up productIds here
     * and returns without buying when a pack is absent.
     */
    List<ProductDetails> productDetails = new ArrayList<>();

    /**
     * Starts empty. purchaseProduct overwrites it from subscription offers when the product has
     * any.
     */
    String offerToken = "";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Pack chosen in showPayDialog. buildOrderRequest reads its goodsId, and onPayOptionClick
     * returns early while it is null.
     */
    Account selectedGoods;

    RechargeAdapter adapter;

    private String headUrl,userName;

    /**
     * Region sent with the goods and first-charge requests. The country picker replaces it with
     * the tapped tag's text.
     */
    String countryCode = "us";

    /**
     * Pay method picked with the country. When set, its countryCode is shown in the sheet instead
     * of countryCode.
     */
    Phone payMethod;

    /**
     * Play details for the first-charge product, found by the listener set in onSuccess.
     * onNextClick does nothing until it is set.
     */
    private ProductDetails selectedProduct;
    @Override
    public int getLayoutId() {
        return R.layout.recharge_dialog;
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The presenter is made here, so every request method below needs initViews to have run.
        presenter = new ApiPresenter();
        presenter.attachView(this);
        // Three columns for the pack grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Any exception while filling the header is dropped so the requests below still go out. A
        // missing name extra gives "Do you like null ?".
        try {
            headUrl = getIntent().getStringExtra("head");
            userName = getIntent().getStringExtra("name");
            questionText.setText("Do you like " + userName + " ?");
            Glide.with(this).load(headUrl).apply(MyApp.getInstance().requestOptions).into(headImage);
        }catch (Exception e){

        }

        // Results of both requests arrive in onSuccess, told apart by tag.
        requestGoods();
        requestFirstCharge();
        // A zero color gives the window a fully transparent background, so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        close.setOnClickListener(this::onCloseClick);
        firstChargeButton.setOnClickListener(this::onNextClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Posted by onNextClick after the purchase flow starts.
     */
    private void closeDialog() {
        finish();
    }
    private void onNextClick(View view) {
        // Taps that ClickUtils treats as too fast are ignored, so one press starts one purchase
        // flow.
        if (ClickUtils.isFastClick(R.id.next))return;
        if (selectedProduct != null) {
            BillingManager.getInstance().launchPurchaseFlow(RechargeDialog.this, selectedProduct);
            // closeDialog runs through HandlerUtil after 200 ms. A tap with no selectedProduct
            // neither launches nor closes.
            HandlerUtil.postDelayed(this::closeDialog,200);
        }


    }


    @Override
    public void hideLoading() {
        getLoadingDialog(RechargeDialog.this).dismiss();
    }

    @Override
    public void showLoading() {
        // Shows only when not already up, so overlapping requests keep one loading dialog.
        if (!getLoadingDialog(RechargeDialog.this).isShowing()) {
            getLoadingDialog(RechargeDialog.this).show();
        }
    }


    @Override
    public void showError(String message) {
        ViewUtils.showToast(getActivity(),message);
    }
    /**
     * Does nothing, so a failed request leaves the dialog as it is.
     */
    @Override
    public void onFail(String message) {
    }

    /**
     * 服务器返回
     */
    @Override
    public void onSuccess(ApiResponse response, String tag) {
        // Goods reply: goodsInfo is replaced whenever the payload is non-null, but only the first
        // product list feeds the grid. With analyticsEnabled its items go to queryProductDetails
        // to be matched against Play; otherwise they fill the grid as sent. A reply with no first
        // list or no items leaves the grid untouched.
        if ("goods".equals(tag)){
            // The cast assumes a GroupDetail payload for this tag.
            GroupDetail goodsResult = (GroupDetail) response.getData();
            if (goodsResult != null){
                goodsInfo = goodsResult;
                if (goodsInfo.productLists !=null && goodsInfo.productLists.size() > 0){
                    if (goodsInfo.productLists.get(0) !=null && goodsInfo.productLists.get(0).items !=null){
                        if (Constants.analyticsEnabled){
                            queryProductDetails(goodsInfo.productLists.get(0).items);
                        }else {
                            // goodsList is refilled and a new adapter set, rather than notifying
                            // the old one.
                            goodsList.clear();
                            goodsList.addAll(goodsInfo.productLists.get(0).items);
                            adapter = new RechargeAdapter(RechargeDialog.this,goodsList);
                            recyclerView.setAdapter(adapter);
                        }

                    }

                }

            }
        }
        // On the "yanzP" reply a "getInfo" event is posted to other listeners and the dialog
        // closes.
        if ("yanzP".equals(tag)){
            EventBus.getDefault().post(new MessageEvent("getInfo"));
            finish();
        }

        // Pay-order reply: opens WebActivity with the returned url and the reply's title. A null
        // payload opens nothing.
        if ("pays".equals(tag)){
            PayUrl result = (PayUrl) response.getData();
            if (result != null){
                Bundle b = new Bundle();
                b.putString("url",result.url);
                b.putString("title",response.getTitle());
                ViewUtils.startActivity(getActivity(),WebActivity.class,b);
            }
        }

        if ("firstCharge".equals(tag)){
            GroupDetail goodsResult = (GroupDetail) response.getData();
            try {
                // The offer is the last item of the last product list. An empty list, null items
                // or a null reply throws, and the catch below hides the first-charge area. For
                // example, lists [[a,b],[c,d,e]] give e.
                Account offer = goodsResult.productLists.get(goodsResult.productLists.size()-1).items.get(goodsResult.productLists.get(goodsResult.productLists.size()-1).items.size()-1);
                String productId = offer.productId;
                BillingManager billingManager = BillingManager.getInstance();
                // The last pay option supplies bonus and price. With no options the area is
                // hidden, but the Play lookup below still runs.
                if (offer.payOptions != null && offer.payOptions.size() > 0){
                    rechargeFirstContainer.setVisibility(View.VISIBLE);
                    // With numeric fields, coins 100 and bonus 20 show "120". The parentheses
                    // add before the result becomes text.
                    firstChargeCoins.setText((offer.coins+offer.payOptions.get(offer.payOptions.size()-1).bonus)+"");
                    // The button shows "$ " plus the last option's price until the Play details
                    // arrive.
                    firstChargeButton.setText("$ "+offer.payOptions.get(offer.payOptions.size()-1).price);
                    off.setText(offer.discount+"");
                }else {
                    rechargeFirstContainer.setVisibility(View.GONE);
                }
                // This replaces any listener set earlier on the BillingManager singleton. For the
                // entry whose id equals productId, it stores selectedProduct and overwrites the
                // "$ " text on firstChargeButton.
                billingManager.setProductDetailsListener(new ProductDetailsListener() {
                    @Override
                    public void onProductDetailsLoaded(List<ProductDetails> list) {
                        for (ProductDetails details : list){
                            if (details.getProductId().equals(productId)){
                                selectedProduct = details;
                                String formattedPrice = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                firstChargeButton.setText(""+formattedPrice);
                            }
                        }
                    }
                });

                // The details query is posted 1 s later, after the listener above is in place.
                HandlerUtil.postDelayed(()->{
                    requestProductDetails(productId,billingManager);
                },1000);

            }catch (Exception e){
                // An exception anywhere in the block above lands here and hides the first-charge
                // area.
                rechargeFirstContainer.setVisibility(View.GONE);
            }
        }
    }

    private static void requestProductDetails(String productId,BillingManager billingManager) {
        // An empty or null productId sends no query.
        if (!TextUtils.isEmpty(productId)){
            billingManager.queryProductDetails(productId);
        }
    }



    /**
     * Goods request for the current countryCode with tag 0. requestFirstCharge sends the same
     * fields with tag 3.
     */
    Object buildGoodsRequest() {
        Event request = new Event();
        // countryCode is read at call time, so a reload after a country pick asks for the new
        // region.
        request.region = countryCode;
        request.priority = 0;
        request.duration = 1;
        request.tags = Arrays.asList(0);
        return request;
    }

    /**
     * selectedGoods must already be set, which showPayDialog does. contact.channel fills both
     * companyName and company.
     */
    Object buildOrderRequest(Contact contact, Subscription subscription) {
        PayOrder request = new PayOrder();
        request.companyName = contact.channel;
        request.quantity = 1;
        request.months = subscription.monthsRemaining;
        request.locale = selectedGoods.goodsId;
        request.company = contact.channel;
        request.website = contact.methodCode;
        return request;
    }

    /**
     * Sends the user's inapp purchase history to the server through presenter.getHospital. Each
     * record's original JSON is parsed into PurchaseInfo and paired with its signature. Records
     * whose JSON cannot be parsed are logged and left out, and nothing is sent when none remain or
     * the history is null or empty.
     */
    void queryPurchaseHistory() {
        MyApp.getInstance().billingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder()
                        .setProductType("inapp")
                        .build(), new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult,
                                                     List<PurchaseHistoryRecord> purchasesList) {
                        if (purchasesList != null && purchasesList.size() > 0)
                        {
                            ReferenceList referenceList = new ReferenceList();
                            List<Reference> references = new ArrayList<>();
                            // Records are handled one at a time so that one bad record does not
                            // drop the rest.
                            for (int i = 0; i < purchasesList.size(); i++) {
                                Reference reference = null;
                                try {
                                    PurchaseHistoryRecord purchase = purchasesList.get(i);
                                    String json2 = purchase.getOriginalJson();
                                    PurchaseInfo purchases = new Gson().fromJson(json2, PurchaseInfo.class);
                                    reference = new Reference();
                                    reference.source = purchase.getSignature();
                                    reference.expiry = purchases.getExpiry();
                                    reference.key = purchases.getKey();
                                    reference.value = purchases.getValue();
                                    reference.flags = purchases.flags;
                                }
                                catch (Exception e) {
                                    ViewUtils.log(e.getMessage());
                                }

                                if (reference != null)
                                    references.add(reference);
                            }

                            referenceList.references = references;

                            if (references.size() != 0)
                            presenter.getHospital(referenceList);
                        }
                    }
                }
        );
    }

    /**
     * Called at start and again after a country is picked, with goodsInfo already cleared.
     */
    void requestGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("gcf", 1);
       presenter.getGoods(map, buildGoodsRequest());
    }


    /**
     * Called from initViews and again after each handled purchase, so the first-charge area is
     * refreshed after buying.
     */
    void requestFirstCharge(){
        Map<String, Object> map = new HashMap<>();
        map.put("gcf", 1);
        Event event = new Event();
        event.region = countryCode;
        event.priority = 0;
        event.duration = 1;
        event.tags = Arrays.asList(3);
        presenter.firstCharge(map, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps the purchase on MyApp and reports its purchase token. It then reloads the
     * first-charge offer.
     */
    void handlePurchase(Purchase purchase) {
        // When several purchases arrive in one event, MyApp.purchase ends up holding the last one.
        MyApp.getInstance().purchase = purchase;

        String purchaseToken = purchase.getPurchaseToken();
        reportPurchaseToken(purchaseToken);
        // With several purchases in one "payG" event, this runs once per purchase.
        requestFirstCharge();

    }

    void reportPurchaseToken(String purchaseToken) {

        Token token = new Token();
        token.value = purchaseToken;
        token.expiresIn = 0;

        // presenter.verifyPurchase is posted to the UI thread, so this method may be called from
        // any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.verifyPurchase(token);
            }
        });

    }

    /**
     * "payG" carries a List<Purchase>; a payload of another type is swallowed by the catch. For
     * "timer_recharge", countdownText becomes visible on the first tick. The null check covers events
     * that arrive while the view is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEventBus(MessageEvent messageEvent){
        if ("payG".equals(messageEvent.getMessage())) {
            try {
                // A null payload, or a list holding something other than Purchase, fails and is
                // dropped by the catch. In the second case, entries before the bad one have
                // already been handled.
                List<Purchase> purchases = (List<Purchase>) messageEvent.getO();
                for (Purchase purchaseI : purchases){
                    handlePurchase(purchaseI);
                }
            }catch (Exception e){
            }
        }
        if ("timer_recharge".equals(messageEvent.getMessage())) {
            String time = messageEvent.getData();
            if (countdownText != null){
                if (countdownText.getVisibility() != View.VISIBLE){
                    countdownText.setVisibility(View.VISIBLE);
                }

                // The time text is shown as sent; a null becomes "null".
                countdownText.setText(""+time);
            }
        }
    }

    /**
     *  充值
     * @param payContact 联系方式
     * @param subscription 订阅
     */
    public void onPayOptionClick(Contact payContact, Subscription subscription) {
        // The sheet closes first, so it is gone even when no pack is selected.
        dialog.dismiss();
        if (selectedGoods == null) {
            return;
        }
        // Subscriptions with nonzero seats pay through the server. Seats 0 goes through Play using
        // billingCycle, which showPayDialog set to the goods' productId.
        if (subscription.seats != 0){
            Map<String, Object> map = new HashMap<>();
            map.put("gcf", 1);
            presenter.pay(map, buildOrderRequest(payContact, subscription),payContact.name);

        }else {
            // Without analyticsEnabled, a seats-0 option does nothing.
            if (Constants.analyticsEnabled){
                purchaseProduct(subscription.billingCycle);
            }

        }

    }

    /**
     * Looks up productId in productDetails and returns silently when it is absent, for example
     * before queryProductDetails has answered. productId must be non-null, since equals is called
     * on it. The flow carries the user id as both account and profile id, and details is stored in
     * pendingPurchase after launch.
     */
    public void purchaseProduct(String productId) {

        ProductDetails details = null;
        for (int i = 0;i< productDetails.size();i++){
            if (productId.equals(productDetails.get(i).getProductId())){
                details = productDetails.get(i);
                break;
            }
        }

        if (details == null)return;

        // keep the first non-empty offer token
        if (details.getSubscriptionOfferDetails() != null) {
            // Stops at the first non-empty token. If all are empty, offerToken ends as the last
            // one.
            for (int i = 0; i < details.getSubscriptionOfferDetails().size(); i++) {
                offerToken = details.getSubscriptionOfferDetails().get(i).getOfferToken();
                if (!offerToken.isEmpty()){
                    break;
                }
            }
        }

        // One product per flow. Its offer token is whatever the loop above left, which may be
        // empty.
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details)
                                .setOfferToken(offerToken)
                                .build()
                );

        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(UserPrefs.getInstance().getUserId())
                        .setObfuscatedProfileId(UserPrefs.getInstance().getUserId())
                        .build();

        // MyApp.trackPurchaseRevenue gets the details before the flow opens, whatever the flow's
        // result.
        MyApp.getInstance().trackPurchaseRevenue(details);

        MyApp.getInstance().billingClient.launchBillingFlow(getActivity(), billingFlowParams);
        MyApp.getInstance().pendingPurchase = details;
    }

    /**
     * goodsInfo must be non-null; it is null while a country change reloads the goods. With two or
     * more pay methods a bottom sheet lists the pay options. Otherwise productId is bought directly
     * through Play.
     */
    public void showPayDialog(Account goods){
        // Stored before any branch, so onPayOptionClick and buildOrderRequest see this pack.
        selectedGoods = goods;

        if (goodsInfo.payMethods != null && goodsInfo.payMethods.size() >= 2) {
            boolean hasPlayOption = false;
            int position = 0;
            // The first pay option with seats 0 becomes the Play option. Its label becomes
            // displayName if present. Otherwise the label is currency followed by price with
            // currency removed, for example currency "US" and "9.99US" give "US9.99". currency is matched as
            // plain text. These edits change the account object that the grid also shows.
            for (int j=0;j<goods.payOptions.size();j++){
                if (goods.payOptions.get(j).seats == 0){
                    position = j;
                    hasPlayOption = true;
                    break;
                }
            }
            if (hasPlayOption){
                if (ViewUtils.isNotEmpty(goods.displayName)){
                    goods.payOptions.get(position).price = goods.displayName;
                }else {
                    String price = goods.payOptions.get(position).price.replace(goods.payOptions.get(position).currency, "");
                    goods.payOptions.get(position).price = goods.payOptions.get(position).currency +price;
                }
                goods.payOptions.get(position).billingCycle = goods.productId;
            }

            // Inflated with a null parent, then set as the window content after show.
            View bottomDialog  = LayoutInflater.from(getActivity()).inflate(R.layout.pay_dialog, null);

            dialog = ViewUtils.createBottomDialog(getActivity(),bottomDialog, Gravity.BOTTOM);

            View close1 = bottomDialog.findViewById(R.id.close1);
            View close2 = bottomDialog.findViewById(R.id.close2);
            // container holds the option list. It and flowLayout are the two views passed to
            // toggleView by the country text.
            View container = bottomDialog.findViewById(R.id.container);

            FlowLayout flowLayout = bottomDialog.findViewById(R.id.flowLayout);
            TextView title = bottomDialog.findViewById(R.id.pay_title);
            TextView country = bottomDialog.findViewById(R.id.country);
            title.setText(goods.coins+"");

            if (payMethod != null){
                country.setText(payMethod.countryCode);
            }else {
                country.setText(countryCode);
            }

            RecyclerView recyclerView = bottomDialog.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // Pay1Adapter gets the same payOptions list edited above.
            Pay1Adapter pay1Adapter = new Pay1Adapter(RechargeDialog.this,goods.payOptions);
            recyclerView.setAdapter(pay1Adapter);

            country.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Each tap refills the picker from goodsInfo.group.regions, with
                        // countryCode as the current choice, then calls ViewUtils.toggleView on
                        // container and flowLayout.
                        flowLayout.setTags(goodsInfo.group.regions,countryCode);
                        ViewUtils.toggleView(container,flowLayout);


                }
            });

            flowLayout.setOnObjectClickListener(new FlowLayout.OnObjectClickListener() {
                @Override
                public void onObjectClick(View view, Object object) {

                    // The view's tag becomes countryCode, and the clicked object, cast to Phone,
                    // becomes payMethod.
                    countryCode = (view.getTag()).toString();
                    payMethod = (Phone) object;
                    // Clearing goodsList and setting a new empty adapter empties the grid until
                    // the new goods arrive.
                    goodsInfo = null;
                    goodsList.clear();
                    adapter = new RechargeAdapter(RechargeDialog.this,goodsList);
                    RechargeDialog.this.recyclerView.setAdapter(adapter);
                    requestGoods();
                    dialog.dismiss();
                }
            });


            close2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            close1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // show comes before the window edits below, and the window background is then made
            // transparent.
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(bottomDialog);
            window.setBackgroundDrawable(new ColorDrawable(0x0000));
        }else{
            // With fewer than two pay methods and analyticsEnabled off, choosing a pack does
            // nothing.
            if (Constants.analyticsEnabled){
                purchaseProduct(goods.productId);
            }

        }
    }

    /**
     * Connects the billing client. On response code 0 it sends the purchase history and queries
     * inapp details for each account's productId. Other codes show nothing. The grid then lists
     * only accounts with a match, in server order. Each one's displayName is replaced by its
     * offer's formatted price when that can be read.
     */
    public void queryProductDetails(List<Account> accounts){

        MyApp.getInstance().billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {

                    // Purchase history is sent on every successful connection, before the details
                    // query.
                    queryPurchaseHistory();

                    List<QueryProductDetailsParams.Product> clientProductsList = new ArrayList<>();

                    final List<String> clientSkusList = new ArrayList<>();

                    for (int i = 0;i < accounts.size();i++) {
                        clientSkusList.add(accounts.get(i).productId);
                    }

                    for (int i = 0;i < clientSkusList.size();i++) {
                        clientProductsList.add(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(clientSkusList.get(i))
                                        .setProductType("inapp")
                                        .build()
                        );
                    }

                    // The store takes no details query for an empty product list.
                    if (clientProductsList.isEmpty()) return;

                    QueryProductDetailsParams queryClientProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(clientProductsList)
                                    .build();

                    new Gson().toJson(clientProductsList);

                    MyApp.getInstance().billingClient.queryProductDetailsAsync(queryClientProductDetailsParams,
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(BillingResult billingResult,
                                                                                         List<ProductDetails> productDetailsList) {
                                    // A null list keeps the previous productDetails, so the match
                                    // below uses the older details.
                                    if (productDetailsList != null) {
                                        RechargeDialog.this.productDetails.clear();
                                        productDetails.addAll(productDetailsList);
                                    }
                                    List<Account> newGoods = new ArrayList<>();
                                    for (int i = 0;i < accounts.size();i++) {
                                        // Each account takes only its first matching details, and
                                        // accounts without a match are left out. For example,
                                        // accounts [a,b,c] with details for c and a give the grid
                                        // [a,c].
                                        for (int k = 0; k<productDetails.size(); k++) {
                                            if (productDetails.get(k).getProductId().equals(accounts.get(i).productId)) {
                                                // The try covers products with no one-time offer.
                                                // Such an account keeps its old displayName but is
                                                // still listed.
                                                try {
                                                    String formattedPrice = productDetails.get(k).getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                    accounts.get(i).displayName = formattedPrice;
                                                }catch (Exception e){
                                                }

                                                newGoods.add(accounts.get(i));
                                                break;
                                            }
                                        }
                                    }
                                    // Posted to recyclerView so the list and adapter change on the
                                    // view's thread.
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // goodsList is refilled and a new adapter set, as in
                                            // the non-Play path of onSuccess.
                                            goodsList.clear();
                                            goodsList.addAll(newGoods);
                                            adapter = new RechargeAdapter(RechargeDialog.this,goodsList);
                                            recyclerView.setAdapter(adapter);
                                        }
                                    });
                                }
                            }
                    );


                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is only logged; no reconnect is tried here.
                ViewUtils.log("onBillingServiceDisconnected");
            }
        });


    }
}
