/*
 * Loads host data and turns server replies into one-shot call and match events for the UI.
 * loadChatList fetches a page of moments and stores its articles in RecordCache. loadCallData and
 * loadMatchData both read the call switch, then either replay a CallInfo saved as JSON in Prefs or
 * fetch one, and in several branches build a CallInfo from a record popped off that cache instead.
 * Those branches emit nothing while the cache is empty, and loadChatList is what fills it here.
 * Every request goes through subscribe, which delivers results on the main thread.
 */
package app.chat.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.dalvivik.chat.ui.MyApp;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import response.ApiResponse;

import app.model.Article;
import app.model.ArticlePage;
import app.model.CallInfo;
import app.model.CallSwitch;
import app.model.GiftRequest;
import app.model.HostInfo;
import app.network.ApiClient;

import data.BaseObserver;
import data.RecordCache;
import data.SingleLiveEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import tools.HandlerUtil;
import storage.Prefs;

public class ChatViewModel extends AndroidViewModel {
    /**
     * Receives the CallInfo produced by loadCallData.
     */
    public SingleLiveEvent<CallInfo> callLiveData = new SingleLiveEvent<>();
    /**
     * Receives the CallInfo produced by loadMatchData, whether from the server, from Prefs or
     * built from a cached record.
     */
    public SingleLiveEvent<CallInfo> matchLiveData = new SingleLiveEvent<>();

    public ChatViewModel(Application application) {
        super(application);
    }

    public void loadChatList() {
        Map<String, Object> params = new HashMap<>();
        // Copied so that the extra key below goes only into this request's map.
        params.putAll(MyApp.getInstance().getParams());
        params.put("opisthe", 1);
        subscribe(ApiClient.getInstance().getApiService().getHotMoments(params), new BaseObserver<ArticlePage>() {
            @Override
            public void onSuccess(ArticlePage articlePage) {
                super.onSuccess(articlePage);
                List<Article> list = articlePage.articles;
                // A missing or empty list leaves the cache untouched.
                if (list != null && list.size() > 0) {
                    RecordCache.getInstance().cacheRecords(list);
                }
            }
        });
    }

    public void loadCallData() {
        subscribe(ApiClient.getInstance().getApiService().getCallSwitch(MyApp.getInstance().getParams()), new BaseObserver<CallSwitch>() {
            @Override
            public void onSuccess(CallSwitch result) {
                super.onSuccess(result);
                // pollCall runs once, delaySeconds after the switch arrives; for example 5 gives a
                // 5000 ms delay, and the long literal keeps the product in long arithmetic.
                HandlerUtil.postDelayed(() -> pollCall(result), result.delaySeconds * 1000L);
            }

            private void pollCall(final CallSwitch result) {
                // With the switch off, nothing at all is emitted for calls, unlike in
                // loadMatchData.
                if (result.enabled) {
                    String callData = Prefs.getInstance().getString("CALL_DATA");
                    // A saved call is replayed as is, and no request is made.
                    if (!TextUtils.isEmpty(callData)) {
                        CallInfo callInfo = new Gson().fromJson(callData, CallInfo.class);
                        callLiveData.setValue(callInfo);
                    } else {
                        GiftRequest giftRequest = new GiftRequest();
                        // Type 0 here; loadMatchData sends 1 to the same endpoint.
                        giftRequest.type = 0;
                        Observable<ApiResponse<CallInfo>> observable = ApiClient.getInstance().getApiService().fetchCallInfo(MyApp.getInstance().getParams(), giftRequest);
                        ChatViewModel.this.subscribe(observable, new BaseObserver<CallInfo>() {
                            @Override
                            public void onSuccess(CallInfo callInfo) {
                                super.onSuccess(callInfo);
                                // A finished call clears the saved JSON so the next poll fetches
                                // again, and it emits nothing.
                                if (callInfo.callEnd) {
                                    Prefs.getInstance().putString("CALL_DATA", "");
                                    return;
                                }
                                // When the reply reports a real host, the host shown is built from
                                // the next cached moment record instead of the reply; with the
                                // cache empty the reply is dropped.
                                if (callInfo.realHost) {
                                    Article record = RecordCache.getInstance().popRecord();
                                    if (record == null) {
                                        return;
                                    }
                                    // Field mapping: pricePerMinute becomes chatPrice, name stays name
                                    // and roomId becomes rid. realHost is always true on the
                                    // result.
                                    CallInfo fake = new CallInfo();
                                    // Only the seven host fields below are copied from the record;
                                    // every other CallInfo and HostInfo field keeps its default.
                                    HostInfo fakeHost = new HostInfo();
                                    fake.hostInfo = fakeHost;
                                    fakeHost.age = record.age;
                                    fakeHost.uid = record.uid;
                                    fakeHost.chatPrice = record.pricePerMinute;
                                    fakeHost.countryCode = record.countryCode;
                                    fakeHost.head = record.head;
                                    fakeHost.name = record.name;
                                    fakeHost.rid = record.roomId;
                                    fake.realHost = true;
                                    // Saved as JSON so a later pollCall replays this call instead
                                    // of fetching.
                                    String callData = new Gson().toJson(fake);
                                    if (!TextUtils.isEmpty(callData)) {
                                        Prefs.getInstance().putString("CALL_DATA", callData);
                                    }
                                    callLiveData.setValue(fake);
                                } else {
                                    // A reply without a real host is saved and emitted unchanged.
                                    String callData = new Gson().toJson(callInfo);
                                    if (!TextUtils.isEmpty(callData)) {
                                        Prefs.getInstance().putString("CALL_DATA", callData);
                                    }
                                    callLiveData.setValue(callInfo);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Unlike loadCallData, this runs without a delay, and with the switch off it still emits a
     * match built from a cached record.
     */
    public void loadMatchData() {
        subscribe(ApiClient.getInstance().getApiService().getCallSwitch(MyApp.getInstance().getParams()), new BaseObserver<CallSwitch>() {
            @Override
            public void onSuccess(CallSwitch result) {
                super.onSuccess(result);
                if (result.enabled) {
                    // A saved match is replayed without a request, and it is kept apart from
                    // CALL_DATA.
                    String matchData = Prefs.getInstance().getString("MATCH_DATA");
                    if (!TextUtils.isEmpty(matchData)) {
                        CallInfo callInfo = new Gson().fromJson(matchData, CallInfo.class);
                        matchLiveData.setValue(callInfo);
                    } else {
                        GiftRequest giftRequest = new GiftRequest();
                        giftRequest.type = 1;
                        Observable<ApiResponse<CallInfo>> observable = ApiClient.getInstance().getApiService().fetchCallInfo(MyApp.getInstance().getParams(), giftRequest);
                        ChatViewModel.this.subscribe(observable, new BaseObserver<CallInfo>() {
                            @Override
                            public void onSuccess(CallInfo callInfo) {
                                super.onSuccess(callInfo);
                                // Only a reply that is neither a real host nor ended is saved and
                                // emitted as is; every other reply is replaced by a cached record
                                // and not saved.
                                if (!callInfo.realHost && !callInfo.callEnd) {
                                    String callData = new Gson().toJson(callInfo);
                                    if (!TextUtils.isEmpty(callData)) {
                                        Prefs.getInstance().putString("MATCH_DATA", callData);
                                    }
                                    matchLiveData.setValue(callInfo);
                                } else {
                                    // Unlike in loadCallData, this built match is not written to
                                    // Prefs, so a later call fetches again and can pop another
                                    // record.
                                    Article record = RecordCache.getInstance().popRecord();
                                    if (record == null) {
                                        return;
                                    }
                                    CallInfo fake = new CallInfo();
                                    HostInfo fakeHost = new HostInfo();
                                    fake.hostInfo = fakeHost;
                                    fakeHost.age = record.age;
                                    fakeHost.uid = record.uid;
                                    fakeHost.chatPrice = record.pricePerMinute;
                                    fakeHost.countryCode = record.countryCode;
                                    fakeHost.head = record.head;
                                    fakeHost.name = record.name;
                                    fakeHost.rid = record.roomId;
                                    fake.realHost = true;
                                    matchLiveData.setValue(fake);
                                }
                            }
                        });
                    }
                } else {
                    // With the switch off, each call consumes one cached record; for example,
                    // three calls with two records emit two matches and then emit nothing.
                    Article record = RecordCache.getInstance().popRecord();
                    if (record == null) {
                        return;
                    }
                    CallInfo fake = new CallInfo();
                    HostInfo fakeHost = new HostInfo();
                    fake.hostInfo = fakeHost;
                    fakeHost.age = record.age;
                    fakeHost.uid = record.uid;
                    fakeHost.chatPrice = record.pricePerMinute;
                    fakeHost.countryCode = record.countryCode;
                    fakeHost.head = record.head;
                    fakeHost.name = record.name;
                    fakeHost.rid = record.roomId;
                    fake.realHost = true;
                    matchLiveData.setValue(fake);
                }
            }
        });
    }

    /**
     * 订阅响应
     *
     * @param observable 被观察者
     * @param observer   观察者
     */
    protected void subscribe(Observable<? extends ApiResponse> observable, Observer observer) {
        // Network work runs on the io scheduler and the observer is called on the main thread,
        // where the observers' setValue calls run.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
