package data;

import com.dalvivik.chat.ui.MyApp;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TimeZone;

import contract.ApiService;
import app.model.ArticleBatch;
import app.model.ArticlePage;
import app.model.Batch;
import app.model.BlockedUserList;
import app.model.ChatHistory;
import app.model.CallInfo;
import app.model.CallSignal;
import app.model.GroupDetail;
import app.model.ContactInfo;
import app.model.GiftListResponse;
import app.model.Invoice;
import app.model.PayUrl;
import app.model.ProfileList;
import app.model.Result;
import app.model.Settings2;
import app.model.Shipment;
import app.model.User;
import app.model.Tree;
import app.model.UserInfo;
import app.network.ApiClient;
import response.ApiResponse;
import storage.Prefs;

/**
 * Forwards every ApiService call to the client's service and attaches the common params. Map-based
 * methods merge those params into the caller's own map, so that map is changed after the call.
 * Where a key exists on both sides, the common value wins.
 */
public class ApiRepository implements ApiService {

    @Override
    public Observable<ApiResponse> logout() {
        // Methods without a body pass the common params as a separate first argument.
        return ApiClient.getInstance().getApiService().logout(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse> getAdId(Object object) {
        return ApiClient.getInstance().getApiService().sendAdId(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Object>> sendMessage(Object object) {
        return ApiClient.getInstance().getApiService().sendMessage(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> deleteAccount(Object object) {
        return ApiClient.getInstance().getApiService().deleteAccount(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<CallSignal>> heartbeat(Object object) {
        return ApiClient.getInstance().getApiService().heartbeat(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<ArticleBatch>> getNewMoments(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getNewMoments(body);
    }

    @Override
    public Observable<ApiResponse<ProfileList>> getRanking(Map<String, Object> body, Object object) {
        // This method passes body through as given and adds no common params. getOfflineVideo,
        // reportOfflineVideo and editUserInfo do the same, so callers must supply any shared fields
        // themselves.
        return ApiClient.getInstance().getApiService().getRanking(body, object);
    }

    @Override
    public Observable<ApiResponse> clearMessages(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().markRead(body);
    }

    @Override
    public Observable<ApiResponse<User>> login(Map<String, Object> body, Object object) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().login(body, object);
    }

    @Override
    public Observable<ApiResponse<CallInfo>> requestCall(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().requestCall(body);
    }

    @Override
    public Observable<ApiResponse<Settings2>> getBoInfo(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getBoInfo(body);
    }

    @Override
    public Observable<ApiResponse<CallInfo>> getOfflineVideo(Map<String, Object> body, Object object) {
        return ApiClient.getInstance().getApiService().fetchCallInfo(body, object);
    }

    @Override
    public Observable<ApiResponse<GroupDetail>> getGoods(Map<String, Object> body, Object object) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getGoods(body, object);
    }

    @Override
    public Observable<ApiResponse<UserInfo>> getUserInfo(Map<String, Object> body) {
        // The four puts come after putAll, so they override any caller or common entry with the
        // same key.
        body.putAll(MyApp.getInstance().getParams());
        // This is the short standard-time name in the default locale, and it ignores daylight
        // time. For a device set to America/Los_Angeles it gives "PST", while the ID put below
        // gives "America/Los_Angeles".
        body.put("corrida", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        body.put("parvulus", TimeZone.getDefault().getID());
        body.put("scornful", MyApp.getInstance().getSimOperator2());
        // The value is read from preferences on each call, so it reflects whatever was stored most
        // recently.
        body.put("ballet", Prefs.getInstance().getString("GOOGLE_REFERRER_URL"));
        return ApiClient.getInstance().getApiService().fetchUserInfo(body);
    }

    @Override
    public Observable<ApiResponse<Shipment>> getFollowMoments(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getFollowMoments(body);
    }

    @Override
    public Observable<ApiResponse<GiftListResponse>> getHostGifts(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchGiftList(body);
    }

    @Override
    public Observable<ApiResponse<Invoice>> getChat(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getChat(body);
    }

    @Override
    public Observable<ApiResponse> getLanguage(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getLanguage(body);
    }

    @Override
    public Observable<ApiResponse> unfollow(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().unfollow(body);
    }

    @Override
    public Observable<ApiResponse> reportOfflineVideo(Map<String, Object> body, Object object) {
        return ApiClient.getInstance().getApiService().reportOfflineVideo(body, object);
    }

    @Override
    public Observable<ApiResponse> report(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().report(body);
    }

    @Override
    public Observable<ApiResponse> block(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().block(body);
    }

    @Override
    public Observable<ApiResponse> follow(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().follow(body);
    }

    @Override
    public Observable<ApiResponse<ChatHistory>> getHistoryMessages(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getHistoryMessages(body);
    }

    @Override
    public Observable<ApiResponse<ArticlePage>> getHotMoments(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getHotMoments(body);
    }

    @Override
    public Observable<ApiResponse<PayUrl>> pay(Map<String, Object> body, Object object) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().pay(body, object);
    }

    @Override
    public Observable<ApiResponse> getConfig() {
        return ApiClient.getInstance().getApiService().fetchConfig(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse> getHospital(Object object) {
        return ApiClient.getInstance().getApiService().submitForm(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Object>> editUserInfo(Map<String, Object> body, Object object) {
        return ApiClient.getInstance().getApiService().editUserInfo(body, object);
    }

    @Override
    public Observable<ApiResponse<Object>> sendBoMessage(Object object) {
        return ApiClient.getInstance().getApiService().sendBoMessage(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> callAction(Object object) {
        return ApiClient.getInstance().getApiService().callAction(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> sendGift(Object object) {
        return ApiClient.getInstance().getApiService().sendGift(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<BlockedUserList>> getBlockList() {
        return ApiClient.getInstance().getApiService().getBlockList(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse<Tree>> getGifts(Object object) {
        return ApiClient.getInstance().getApiService().getGifts(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> heartbeatV2(Object object) {
        return ApiClient.getInstance().getApiService().heartbeatV2(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<ContactInfo>> translate(Object object) {
        return ApiClient.getInstance().getApiService().translate(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> verifyPurchase(Object object) {
        return ApiClient.getInstance().getApiService().checkStatus(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Result>> getOfficialMessages() {
        return ApiClient.getInstance().getApiService().getOfficialMessages(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse<Batch>> getVideo(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getVideo(body);
    }
}
