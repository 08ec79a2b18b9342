/*
 * Shows the user's coin balance, a grid of coin packs and a first-charge offer, and starts
 * payments for them. initViews attaches an ApiPresenter and asks it for the first-charge offer and
 * the goods list. onSuccess receives the replies by tag, and when Constants.analyticsEnabled is
 * set the goods are matched against Play Billing product details before the grid is filled.
 * showPayDialog takes a pack and either launches the Play billing flow directly or opens a bottom
 * dialog of pay options, and payItem handles a chosen option. Purchases arrive as EventBus "payG"
 * messages and are reported through reportPurchase, while region, walletData, selectedItem and
 * productDetailsList carry state between these steps.
 */
package com.dalvivik.chat.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivik.chat.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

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
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.other.bean.event.TypedEvent;
import com.dalvivik.chat.ui.adapter.PayAdapter;
import com.dalvivik.chat.ui.adapter.WalletAdapter;
import com.dalvivik.chat.ui.view.FlowLayout;

import app.model.Account;
import app.model.Contact;
import app.model.Event;
import app.model.GroupDetail;
import model.PayOrder;
import app.model.PayUrl;
import app.model.Phone;
import app.model.Reference;
import app.model.ReferenceList;
import app.model.Response2;
import app.model.Subscription;
import app.model.Token;

import app.api.ApiPresenter;

import app.network.BillingManager;
import app.network.Constants;

import prefs.UserPrefs;
import response.ApiResponse;
import app.data.PurchaseInfo;
import tools.ClickUtils;
import tools.HandlerUtil;
import util.ViewUtils;
import contract.BoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import callback.ProductDetailsListener;

/**
 * Implements BoView so the attached presenter can deliver results to onSuccess, onFail, showError
 * and the loading callbacks.
 */
public class WalletActivity extends BaseMvpActivity<ApiPresenter> implements BoView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gold)
    TextView gold;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced with a new adapter each time goodsList is refilled or cleared, rather than notified
     * of changes.
     */
    WalletAdapter walletAdapter;
    /**
     * Set only by the first-charge product details listener, when a loaded product's id matches
     * the offer's productId; the first-charge button does nothing while it is null.
     */
    private ProductDetails selectedProduct;
    /**
     * Latest goods reply. showPayDialog reads its payMethods and group.regions, and picking a
     * region sets it to null until the next goods reply arrives.
     */
    public GroupDetail walletData;
    /**
     * Pack passed to the latest showPayDialog call; payItem stops when it is null and
     * buildPayRequest reads its goodsId.
     */
    Account selectedItem;
    /**
     * Bottom dialog built by showPayDialog; payItem, the region picker and the dialog's own close
     * and ok views dismiss it.
     */
    Dialog payDialog;
    /**
     * Region entry picked in the pay dialog; its countryCode labels the channel text in later
     * dialogs.
     */
    Phone selectedChannel;
    @BindView(R.id.species)
    TextView firstChargeCoins;
    @BindView(R.id.next)
    TextView firstChargeButton;
    @BindView(R.id.off)
    TextView off;
    @BindView(R.id.wallet_first_container)
    RelativeLayout walletFirstContainer;
    @BindView(R.id.timers)
    TextView countdownText;
    /**
     * Backing list handed to each new WalletAdapter; it is cleared and refilled in place before
     * the adapter is created.
     */
    List<Account> goodsList = new ArrayList<>();
    /**
     * Read from the "isEnterOffline" extra in initViews and used only in onStop, together with
     * userName and userHead.
     */
    private boolean enterOffline=false;
    private String userName, userHead;
    /**
     * Sent in both the first-charge and goods requests; the pay dialog's region picker changes it
     * and requests goods again.
     */
    String region = "us";
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The presenter is attached here, before requestFirstCharge and requestGoods, which both
        // call it.
        presenter = new ApiPresenter();
        presenter.attachView(this);
        title.setText("Wallet");
        // The goods grid has three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // With no account cached on MyApp the balance is left unset and "getInfo" is posted; the
        // "uInfo" handler in mainEventBus fills the balance in when that event arrives.
        if (MyApp.getInstance().account == null) {
            EventBus.getDefault().post( new MessageEvent("getInfo"));
        } else {
            gold.setText(ViewUtils.formatNumber(MyApp.getInstance().account.balance + ""));
        }
        requestFirstCharge();
        requestGoods();

        firstChargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isFastClick, keyed on this view's id, drops taps that come too
                // quickly after the previous one.
                if (ClickUtils.isFastClick(R.id.next)) return;
                // selectedProduct stays null until the product details listener set in the
                // first-charge reply finds the matching product.
                if (selectedProduct != null) {
                    BillingManager.getInstance().launchPurchaseFlow(WalletActivity.this, selectedProduct);
                }
            }
        });
        EventBus.getDefault().post( new TypedEvent(2));

        // The extras are read after both requests are sent; they are only used later, in onStop.
        try {
            enterOffline=getIntent().getBooleanExtra("isEnterOffline",false);
            userName=getIntent().getStringExtra("name");
            userHead= getIntent().getStringExtra("head");
        } catch (Exception e) {
        }
    }


    @Override
    public void hideLoading() {
        getLoadingDialog(this).dismiss();
    }

    /**
     * Builds the same Event as buildWalletRequest except that its tags list is [3], and sends it
     * with the "gcf" header set to 1.
     */
    void requestFirstCharge() {
        try {
            Map<String, Object> headers = new HashMap<>();
            headers.put("gcf", 1);

            Event event = new Event();
            event.region=region;
            event.priority=0;
            event.duration=1;
            event.tags = Arrays.asList(3);

            presenter.firstCharge(headers, event);
        } catch (Exception e) {
        }
    }

    /**
     * The body comes from buildWalletRequest, so the current region is sent; this runs at start
     * and again after a region is picked in the pay dialog.
     */
    void requestGoods() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("gcf", 1);
        presenter.getGoods(headers, buildWalletRequest());

    }



    @Override
    public void onSuccess(ApiResponse response, String tag) {
        // The tags are checked with independent ifs, so one response is handled by the first
        // branch whose name equals tag.
        if ("yanzP".equals(tag)) {
            EventBus.getDefault().post( new MessageEvent("getInfo"));
        }
        if ("goods".equals(tag)) {
            GroupDetail goods = (GroupDetail) response.getData();
            if (goods != null) {
                walletData = goods;
                // A reply with no product lists, a null first list or null items leaves walletData
                // set but the grid unchanged. Only the first product list's items are ever shown.
                if (walletData.productLists != null && walletData.productLists.size() > 0 && walletData.productLists.get(0) != null && walletData.productLists.get(0).items != null) {
                    // With the flag set, the grid is filled later, once queryProductDetails has
                    // matched the items with Play product details; otherwise the items are shown
                    // at once with their server prices.
                    if (Constants.analyticsEnabled) {
                        queryProductDetails(walletData.productLists.get(0).items);
                    } else {
                        goodsList.clear();
                        goodsList.addAll(walletData.productLists.get(0).items);
                        walletAdapter = new WalletAdapter(this, goodsList);
                        recyclerView.setAdapter(walletAdapter);
                    }
                }
            }
        }
        if ("pays".equals(tag)) {
            // The reply's url opens in WebActivity, with the reply's message as the page title.
            PayUrl payUrl = (PayUrl) response.getData();
            if (payUrl != null) {
                Bundle bundle = new Bundle();
                bundle.putString("url", payUrl.url);
                bundle.putString("title", response.getMessage());
                ViewUtils.startActivity(getActivity(), WebActivity.class, bundle);
            }
        }

        if ("firstCharge".equals(tag)) {

            // The offer is the last item of the last product list. A null data object or empty
            // lists throw inside the try, and the catch hides the offer.
            GroupDetail data=(GroupDetail) response.getData();
            try {
                Response2 response2 = data.productLists.get(data.productLists.size() - 1);
                Account account = response2.items.get(response2.items.size() - 1);
                final String  productId = account.productId;
                BillingManager billingManager = BillingManager.getInstance();


                // The last pay option is shown: coins are its bonus plus account.coins, so bonus
                // 50 and coins 500 show "550", and the button shows "$ " plus its price until a
                // Play price replaces it.
                if (account.payOptions != null && account.payOptions.size() > 0) {
                    walletFirstContainer.setVisibility(View.VISIBLE);
                    firstChargeCoins.setText((account.payOptions.get(account.payOptions.size()-1).bonus + account.coins) + "");
                    firstChargeButton.setText("$ "+account.payOptions.get(account.payOptions.size()-1).price);
                    off.setText(account.discount+"");
                }else{
                    walletFirstContainer.setVisibility(View.GONE);
                }


                // The listener is set before the delayed query so that the query's results reach
                // it. For the matching product it stores selectedProduct for the button's click
                // and replaces the button text with the Play formatted price.
                billingManager.setProductDetailsListener(new ProductDetailsListener() {
                    @Override
                    public void onProductDetailsLoaded(List<ProductDetails> list) {
                        for (ProductDetails product:list) {
                            if(product.getProductId().equals(productId)){
                                selectedProduct=product;
                                String  playPrice =product.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                firstChargeButton.setText(""+playPrice);
                            }
                        }
                    }
                });

                // The details query runs one second after this reply, and only when the offer has
                // a non-empty productId.
                HandlerUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(productId)) {
                            billingManager.queryProductDetails(productId);
                        }
                    }
                }, 1000);

            }catch (Exception e){
                walletFirstContainer.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Goods request body: current region, priority 0, duration 1 and tags [0]. It differs from
     * requestFirstCharge's body only in the tag.
     */
    Object buildWalletRequest(){
        Event event = new Event();
        event.region=region;
        event.priority=0;
        event.duration=1;
        event.tags = Arrays.asList(0);
        return event;
    }

    /**
     * selectedItem must be non-null here; payItem returns early otherwise. The companyName and
     * company fields both carry info.channel.
     */
    Object buildPayRequest(Contact info,Subscription product){
        PayOrder payRequest = new PayOrder();
        payRequest.companyName=info.channel;
        payRequest.quantity=1;
        // months comes from the chosen option's monthsRemaining and locale from the pack's
        // goodsId, so the request names the pack picked in showPayDialog.
        payRequest.months=product.monthsRemaining;
        payRequest.locale=selectedItem.goodsId;
        payRequest.company=info.channel;
        payRequest.website=info.methodCode;
        return payRequest;
    }
    /**
     * Starts empty and is reassigned only when launchBillingFlow meets a product that has
     * subscription offer details.
     */
    String offerToken="";

    /**
     * The purchase is stored on MyApp, its purchase token is sent for verification, and the
     * first-charge offer is requested again.
     */
    void onPurchaseFound(Purchase purchase){
        MyApp.getInstance().purchase=purchase;
        reportPurchase(purchase.getPurchaseToken());
        requestFirstCharge();
    }

    /**
     * Runs on the main thread, so the handlers below update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEventBus(MessageEvent messageEvent) {
        if ("uInfo".equals(messageEvent.getMessage())) {
            // Reads MyApp's account without a null check, so "uInfo" must only arrive once that
            // account is set.
            gold.setText(ViewUtils.formatNumber(MyApp.getInstance().account.balance + ""));
        }

        //pay callback
        if ("payG".equals(messageEvent.getMessage())) {

            try {
                // A null payload or a non-Purchase element throws into the empty catch, which ends
                // the loop; purchases handled before that point stay handled.
                List<Purchase> purchases=(List<Purchase>) messageEvent.getO();
                for (Purchase purchase:purchases) {
                    // Each purchase sends its own verification request and triggers its own
                    // first-charge refresh.
                    onPurchaseFound(purchase);
                }
            } catch (Exception e) {
            }
        }

        // The countdown text is made visible on the first tick and then shows each received
        // string.
        if ("timer_recharge".equals(messageEvent.getMessage())) {
            String time=messageEvent.getData();
            // countdownText is null once the view bindings have been cleared, so late events are
            // ignored.
            if(countdownText!=null){
                if(countdownText.getVisibility() != View.VISIBLE){
                    countdownText.setVisibility(View.VISIBLE);
                }
                countdownText.setText(time+"");
            }
        }

    }

    /**
     * Requires showPayDialog to have run first, because payDialog is dismissed before anything
     * else. Seats 0 go through Play billing, and only when analyticsEnabled is set. Any
     * other value goes to the presenter's pay call.
     */
    public void payItem(Contact info,Subscription product){
        payDialog.dismiss();

        if (selectedItem == null) {
            return;
        }
        if(product.seats!=0){
            Map<String, Object> headers = new HashMap<>();
            headers.put("gcf", 1);
            ((ApiPresenter) presenter).pay(headers, buildPayRequest(info,product), info.name);
        } else {
            if (Constants.analyticsEnabled) {
                // billingCycle carries the product id at this point, because showPayDialog copies
                // productId into it for the seats-0 option.
                launchBillingFlow(product.billingCycle);
            }
        }
    }


    /**
     * Looks the id up in productDetailsList, which queryProductDetails fills, so it returns
     * without effect before that query has answered or when no product matches.
     */
    public void launchBillingFlow(String productId) {
        ProductDetails pending=null;
        for (int index = 0; index < productDetailsList.size(); index++) {
            if (productId.equals(productDetailsList.get(index).getProductId())) {
                pending=productDetailsList.get(index);
                break;
            }
        }
        if (pending == null) {
            return;
        }

        // The first non-empty offer token is used. One-time products have no subscription offer
        // details, so offerToken then keeps whatever value it already holds.
        if (pending.getSubscriptionOfferDetails() != null) {
            for (int i = 0; i < pending.getSubscriptionOfferDetails().size(); i++) {
                offerToken= pending.getSubscriptionOfferDetails().get(i).getOfferToken();
                if (!offerToken.isEmpty()) break;
            }
        }

        ImmutableList<BillingFlowParams.ProductDetailsParams> productParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(pending).setOfferToken(offerToken).build()
                );
        // The user id from UserPrefs is sent as both the account id and the profile id of the
        // billing flow.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParamsList).setObfuscatedAccountId(UserPrefs.getInstance().getUserId()).setObfuscatedProfileId(UserPrefs.getInstance().getUserId()).build();

        MyApp.getInstance().trackPurchaseRevenue(pending);
        MyApp.getInstance().billingClient.launchBillingFlow(getActivity(), billingFlowParams);
        // pendingPurchase is stored on MyApp after the flow is launched; the result of the
        // purchase itself reaches this screen later as a "payG" event.
        MyApp.getInstance().pendingPurchase=pending;
    }


    /**
     * Product details from the latest non-null queryProductDetails reply; launchBillingFlow looks
     * products up here.
     */
    List<ProductDetails>  productDetailsList=new ArrayList<>();
    /**
     * Reads the in-app purchase history and turns each record into a Reference: its signature as
     * source, plus key, order id, value and expiry parsed by Gson from the record's JSON into
     * PurchaseInfo.
     */
    void queryPurchaseHistory(){
        MyApp.getInstance().billingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType("inapp").build(),
                new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                        if(purchaseHistoryRecordList!=null&&purchaseHistoryRecordList.size()>0){
                            ReferenceList referenceList = new ReferenceList();
                            List<Reference> datas = new ArrayList<>();
                            for (int i = 0; i < purchaseHistoryRecordList.size(); i++) {
                                Reference item = null;
                                // If Gson throws, item is still null and the record is skipped; an
                                // exception after item is created still adds it with only the
                                // fields set so far.
                                try {
                                    PurchaseHistoryRecord record = purchaseHistoryRecordList.get(i);
                                    PurchaseInfo log = new Gson().fromJson(record.getOriginalJson(), PurchaseInfo.class);
                                    item = new Reference();
                                    item.source = record.getSignature();
                                    item.key = log.getKey();
                                    item.target = log.getOrderId();
                                    item.value = log.getValue();
                                    item.expiry = log.getExpiry();
                                } catch (Exception e) {
                                    ViewUtils.log(e.getMessage());
                                }
                                if (item != null) {
                                    datas.add(item);
                                }
                            }
                            referenceList.references=datas;

                            // getHospital is only called when at least one record was converted.
                            if(datas.size()!=0){
                                ((ApiPresenter) presenter).getHospital(referenceList);
                            }
                        }
                    }
                }
        );
    }

    //goods
    public void queryProductDetails(List<Account> accounts) {
        // A connection is started on each call. The history and product queries only run when the
        // response code is 0.
        MyApp.getInstance().billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    // The history query starts alongside the details query, and both run only
                    // after setup has succeeded.
                    queryPurchaseHistory();
                    List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    // Each account from the goods reply is queried by its productId as an in-app
                    // product.
                    for (int i = 0; i < accounts.size(); i++) {
                        productList.add(
                                QueryProductDetailsParams.Product
                                        .newBuilder()
                                        .setProductId(accounts.get(i).productId)
                                        .setProductType("inapp")
                                        .build()
                        );
                    }
                    // The store takes no details query for an empty product list.
                    if (productList.isEmpty()) return;
                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder().setProductList(productList)
                                    .build();

                    Gson gs = new Gson();
                    gs.toJson(productList);

                    MyApp.getInstance().billingClient.queryProductDetailsAsync(
                            queryProductDetailsParams,
                            new ProductDetailsResponseListener() {
                                public void onProductDetailsResponse(
                                        BillingResult billingResult,
                                        List<ProductDetails> productDetailsList
                                ) {
                                    // process returned productDetailsList
                                    if (productDetailsList != null) {
                                        // The shared list is replaced only on a non-null reply;
                                        // after a null reply the grid is rebuilt from the previous
                                        // details.
                                        WalletActivity.this.productDetailsList.clear();
                                        WalletActivity.this.productDetailsList.addAll(productDetailsList);
                                    }
                                    List<Account> accountList = new ArrayList<>();
                                    // The output keeps the accounts order. Accounts with no
                                    // matching product details are dropped. An account is still
                                    // kept when reading its price throws; it just has no
                                    // displayName.
                                    for (int j = 0; j < accounts.size(); j++) {
                                        // For example, accounts A, B, C with details only for C
                                        // and A give [A, C], and B is not shown.
                                        for (int i = 0; i < WalletActivity.this.productDetailsList.size(); i++) {
                                            if (!WalletActivity.this.productDetailsList.get(i).getProductId().equals(accounts.get(j).productId)) {
                                                continue;
                                            }
                                            try {
                                                String  playPrice =  WalletActivity.this.productDetailsList.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                // displayName set here becomes the seats-0 option's
                                                // price in showPayDialog.
                                                accounts.get(j).displayName =  playPrice;
                                            } catch (Exception e) {
                                            }
                                            accountList.add(accounts.get(j));
                                            break;
                                        }
                                    }
                                    // Posting to recyclerView puts the list change and the adapter
                                    // swap on the UI thread.
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            goodsList.clear();
                                            goodsList.addAll(accountList);
                                            walletAdapter = new WalletAdapter(WalletActivity.this, goodsList);
                                            recyclerView.setAdapter(walletAdapter);
                                        }
                                    });
                                }
                            });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only logged; the next queryProductDetails call starts a new
                // connection.
                ViewUtils.log("onBillingServiceDisconnected");
            }
        });
    }




    @Override
    public void showLoading() {
        try {
            if (!getLoadingDialog(this).isShowing()) {
                getLoadingDialog(this).show();
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.back_button})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back_button) {
            finish();
        }
    }

    @Override
    public void onFail(String errorMsg) {
        ViewUtils.showToast(getActivity(), errorMsg);
    }

    @Override
    public void showError(String message) {
        ViewUtils.showToast(getActivity(), message);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving this screen only checks the balance when it was opened with isEnterOffline and
        // OfflineActivity.destroyed is set.
        if (enterOffline && OfflineActivity.destroyed) {
            // With no account loaded yet the balance is unknown, and nothing is posted.
            if (MyApp.getInstance().account == null) return;
            // A balance under 3 posts TypedEvent 3 with the name and head extras; a missing extra
            // becomes the text "null" through the + "" concatenation.
            if (MyApp.getInstance().account.balance < 3) {
                HashMap<String, String> data = new HashMap();
                data.put("name", userName + "");
                data.put("head", userHead + "");
                EventBus.getDefault().post( new TypedEvent(3, data));
            }
        }
    }

    /**
     * Records the pack as selectedItem. With a null payMethods list or fewer than two methods no
     * dialog is shown, and Play billing starts for the pack's productId only when
     * Constants.analyticsEnabled is set.
     */
    public void showPayDialog(Account product) {
        selectedItem = product;
        if(walletData.payMethods==null||walletData.payMethods.size()<2){
            if (Constants.analyticsEnabled) {
                launchBillingFlow(product.productId);
            }
            return;
        }
        // Only the first option with seats 0 is rewritten. The change is made in place on the
        // product, so it persists for later dialogs.
        for (int i = 0; i <  product.payOptions.size(); i++) {
            if (product.payOptions.get(i).seats == 0) {
                if (ViewUtils.isNotEmpty(product.displayName)) {
                    product.payOptions.get(i).price =  product.displayName;
                } else {
                    // With no Play price, every occurrence of the currency is removed and the
                    // currency is put back once in front. The currency is matched as plain
                    // text. For example, "9.99USD" with currency "USD" becomes "USD9.99".
                    String amount = product.payOptions.get(i).price.replace(product.payOptions.get(i).currency, "");
                    product.payOptions.get(i).price = product.payOptions.get(i).currency + amount;
                }
                // billingCycle is given the productId so that payItem can pass it to
                // launchBillingFlow.
                product.payOptions.get(i).billingCycle = product.productId;
                break;
            }
        }
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_pays,null);
        payDialog =  ViewUtils.createDialog(getActivity(),view, Gravity.BOTTOM);
        View close = view.findViewById(R.id.close);
        View ok = view.findViewById(R.id.ok);
        final View anchor = view.findViewById(R.id.anchor);
        final FlowLayout flowLayout = view.findViewById(R.id.flowLayout);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView channel = view.findViewById(R.id.channel);
        confirm.setText(product.coins + "");

        // The channel label is the countryCode of the last picked region, or the region code
        // before any pick.
        if(selectedChannel!=null){
            channel.setText(selectedChannel.countryCode);
        }else{
            channel.setText(region);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The list shows the same payOptions objects that were rewritten above.
        PayAdapter payAdapter = new PayAdapter(this, product.payOptions);
        recyclerView.setAdapter(payAdapter);
        channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region picker is refilled on each tap from walletData.group.regions, with
                // the current region passed along.
                flowLayout.setData(walletData.group.regions,region);
                ViewUtils.showPopup(anchor,flowLayout);
            }
        });

            // Picking a region sets region and selectedChannel, drops walletData, empties the grid
            // and requests goods for the new region, then closes the dialog.
            flowLayout.setOnObjectClickListener(new FlowLayout.OnObjectClickListener() {
                @Override
                public void onObjectClick(View regionView, Object object) {
                    // The region code is read from the tapped view's tag, and the tapped object
                    // becomes selectedChannel.
                    region=regionView.getTag().toString();
                    selectedChannel = (Phone) object;
                    walletData=null;
                    goodsList.clear();
                    walletAdapter= new WalletAdapter(WalletActivity.this, goodsList);
                    WalletActivity.this.recyclerView.setAdapter(walletAdapter);
                    requestGoods();
                    payDialog.dismiss();
                }
            });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        // Both close and ok only dismiss the dialog; a payment starts only through payItem.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        payDialog.show();
        // The window is fetched after show and given the inflated view again with a transparent
        // background.
        Window window = payDialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The value passed in is sent as the token with expiresIn 0. The presenter call is posted to
     * the UI thread whichever thread calls this.
     */
    void reportPurchase(String orderId) {
        final Token request = new Token();
        // value receives the purchase token that onPurchaseFound passes in.
        request.value = orderId;
        request.expiresIn = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ApiPresenter) presenter).verifyPurchase(request);
            }
        });
    }
}
