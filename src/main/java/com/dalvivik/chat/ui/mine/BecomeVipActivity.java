/*
 * Shows a full-screen purchase screen that lists products, shows the price of the one the user
 * taps, and starts billing for it through the activity-scoped PurchaseManager view model.
 * initViews wires everything: it loads products, binds the views, fills a four-page banner pager
 * whose indicator dots follow the page, and starts a Timer that advances the banner every two
 * seconds. Product and purchase-state LiveData drive the list and the loading overlay. Purchases
 * arriving as "payG" events are handed to the view model one by one. onDestroy stops the timer.
 */
package com.dalvivik.chat.ui.mine;

import app.billing.PurchaseManager;
import app.model.Account;
import app.ui.perks.PerkFragment;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;

import tools.ClickUtils;

import adapter.ChatPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapters.ProductAdapter;

public class BecomeVipActivity extends BaseActivity {
    /**
     * Starts at -1 so the first timer tick, which increments before use, shows page 0.
     */
    private int currentIndex=-1;

    /**
     * The second banner page, kept in its own field so a product tap can push the chosen product
     * into it.
     */
    private PerkFragment purchaseFragment;
    /**
     * Set only by a tap in the product list and read by the purchase click; until the first tap it
     * is still null.
     */
    private Account selectedProduct;
    private PurchaseManager viewModel;

    private TextView descText;
    private LinearLayout loadingLayout;
    private RecyclerView recyclerView;
    private ProductAdapter adapter;
    private TextView actionButton;
    private TextView priceText;

    private ImageView dotFirst;
    private ImageView dotSecond;
    private ImageView dotThird;
    private ImageView dotFourth;

    private ViewPager bannerPager;
    /**
     * Banner pages in pager order; its size is also the wrap point for the auto-advance index.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private Timer timer;
    private TimerTask timerTask;

    public static void start(Context context){
        Intent intent=new Intent(context, BecomeVipActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initViews() {
        // Loading starts before the observers below are attached. LiveData hands its latest value
        // to an observer when it starts observing, so results that arrive first are still
        // delivered.
        viewModel=new ViewModelProvider(this).get(PurchaseManager.class);
        viewModel.loadProducts();

        setFullScreenLayout();

        loadingLayout =findViewById(R.id.loadingContainer);
        // Giving the overlay a click listener makes it clickable, so it consumes taps while
        // visible and they never reach the views beneath; swallowTouch itself does nothing.
        loadingLayout.setOnClickListener(BecomeVipActivity::swallowTouch);

        dotFirst=findViewById(R.id.dot_first);
        dotSecond=findViewById(R.id.dot_second);
        dotThird=findViewById(R.id.dot_third);
        dotFourth=findViewById(R.id.dot_fourth);

        priceText =findViewById(R.id.priceText);
        descText =findViewById(R.id.descText);
        // The movement method lets long text scroll inside the TextView, and turning off fading
        // keeps the scrollbar visible.
        descText.setMovementMethod(new ScrollingMovementMethod());
        descText.setScrollbarFadingEnabled(false);

        actionButton=findViewById(R.id.actionButton);
        actionButton.setOnClickListener(this::onBackClick);

        recyclerView=findViewById(R.id.recyclerView);
        adapter=new ProductAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Account item) {
                // The selection is stored before anything else, so it survives if a later step
                // throws. Any exception skips the remaining steps without a message, which can
                // leave the previous price on screen.
                try {
                    selectedProduct = item;
                    purchaseFragment.showSubscriptionInfo(selectedProduct);
                    EventBus.getDefault().post(new MessageEvent(2,selectedProduct));
                    // credits of 0 or 2 read the one-time offer's price. Any other value reads the
                    // first pricing phase of the first subscription offer; for example, credits 1
                    // takes the subscription path.
                    if (item.credits == 0 || item.credits == 2) {
                        priceText.setText(item.session.getOneTimePurchaseOfferDetails().getFormattedPrice() + "");
                    } else {
                        priceText.setText(item.session.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "");
                    }
                }catch (Exception e){

                }
            }
        });

        // The price label also acts as the buy button.
        priceText.setOnClickListener(this::onPurchaseClick);

        bannerPager=findViewById(R.id.vp_banner);
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each branch marks one of the four dots selected and the other three unselected;
                // a position above 3 changes no dot.
                if(position==0){
                    dotFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_selected));
                    dotSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                    dotThird.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                    dotFourth.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                }
                if(position==1){
                    dotSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_selected));
                    dotFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                    dotThird.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                    dotFourth.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                }
                if(position==2){
                    dotThird.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_selected));
                    dotFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                    dotSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                    dotFourth.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                }
                if(position==3){
                    dotFourth.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_selected));
                    dotFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                    dotSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                    dotThird.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dot_unselected));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewModel.products.observe(this,this::updateProducts);
        // Arguments 1 to 4 land at pager positions 0 to 3; only the second page is kept for
        // product updates.
        fragments.add(PerkFragment.newInstance(1));
        purchaseFragment =PerkFragment.newInstance(2);
        fragments.add(purchaseFragment);
        fragments.add(PerkFragment.newInstance(3));
        fragments.add(PerkFragment.newInstance(4));

        ChatPagerAdapter adapter=new ChatPagerAdapter(getSupportFragmentManager(),fragments);
        bannerPager.setAdapter(adapter);

        viewModel.purchaseState.observe(this,this::handleState);
        // Cycles the banner pages every two seconds
         timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread. With four pages the index goes 0, 1, 2,
                // 3, and the next tick reaches 4, equal to the size, so it resets to 0.
                currentIndex++;
                if(currentIndex==fragments.size()){
                    currentIndex=0;
                }
                // Pager changes must happen on the UI thread, so the page switch is posted to the
                // view rather than done here.
                bannerPager.post(this::showCurrentItem);
            }

            private void showCurrentItem(){
                bannerPager.setCurrentItem(currentIndex);
            }
        };
        timer = new Timer();
        // First tick at once, then every 2000 ms.
        timer.schedule(timerTask,0,2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are cancelled so that no tick runs after the activity is gone.
        timerTask.cancel();
        timer.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only "payG" events are handled. Their payload is cast to a list of purchases, and each
        // one is passed to the view model in list order.
        if ("payG".equals(event.getMessage())) {
            List<Purchase> list= (List<Purchase>) event.getO();
            for (Purchase purchase : list){
                viewModel.onPurchase(purchase);
            }
        }
    }

    private static void swallowTouch(View v){

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_become_vip;
    }

    private void onBackClick(View view) {
        // Calls ClickUtils with the button's id before closing the screen.
        ClickUtils.onClick(R.id.actionButton);
        finish();
    }

    private void onPurchaseClick(View view){
        // Starts billing with whatever product the last list tap stored.
        viewModel.launchBillingFlow(this,selectedProduct);
    }

    private void updateProducts(List<Account> products){
        adapter.setProducts(products);
    }

    private void handleState(Integer state){
        // State 1 shows the loading overlay and state 2 closes the screen; other values change
        // nothing. A null state would throw when unboxed.
        if(state==1){
            loadingLayout.setVisibility(View.VISIBLE);
        }else if(state==2){
            finish();
        }
    }

    public void setFullScreenLayout() {
        Window window = getWindow();
        //去除默认Dialog内边距
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        //控制Dialog的位置、宽高等属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity= Gravity.CENTER;
        window.setAttributes(layoutParams);
        //让控件大小与屏幕大小匹配
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
