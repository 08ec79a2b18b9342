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
        return ApiClient.getInstance().getApiService().fetchHome(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse> getAdId(Object object) {
        return ApiClient.getInstance().getApiService().updateProfile(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Object>> sendMessage(Object object) {
        return ApiClient.getInstance().getApiService().sendMessage(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> deleteAccount(Object object) {
        return ApiClient.getInstance().getApiService().deleteItem(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<CallSignal>> heartbeat(Object object) {
        return ApiClient.getInstance().getApiService().fetchCallSignal(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<ArticleBatch>> getNewMoments(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchArticleBatch(body);
    }

    @Override
    public Observable<ApiResponse<ProfileList>> getRanking(Map<String, Object> body, Object object) {
        // This method passes body through as given and adds no common params. getOfflineVideo,
        // reportOfflineVideo and editUserInfo do the same, so callers must supply any shared fields
        // themselves.
        return ApiClient.getInstance().getApiService().fetchProfiles(body, object);
    }

    @Override
    public Observable<ApiResponse> clearMessages(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().markRead(body);
    }

    @Override
    public Observable<ApiResponse<User>> login(Map<String, Object> body, Object object) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchNotices(body, object);
    }

    @Override
    public Observable<ApiResponse<CallInfo>> requestCall(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchStatus(body);
    }

    @Override
    public Observable<ApiResponse<Settings2>> getBoInfo(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchSettings(body);
    }

    @Override
    public Observable<ApiResponse<CallInfo>> getOfflineVideo(Map<String, Object> body, Object object) {
        return ApiClient.getInstance().getApiService().fetchCallInfo(body, object);
    }

    @Override
    public Observable<ApiResponse<GroupDetail>> getGoods(Map<String, Object> body, Object object) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchAttachment(body, object);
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
        body.put("scornful", MyApp.getInstance().getSimOperator());
        // The value is read from preferences on each call, so it reflects whatever was stored most
        // recently.
        body.put("ballet", Prefs.getInstance().getString("GOOGLE_REFERRER_URL"));
        return ApiClient.getInstance().getApiService().fetchUserInfo(body);
    }

    @Override
    public Observable<ApiResponse<Shipment>> getFollowMoments(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchShipment(body);
    }

    @Override
    public Observable<ApiResponse<GiftListResponse>> getHostGifts(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchGiftList(body);
    }

    @Override
    public Observable<ApiResponse<Invoice>> getChat(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchInvoice(body);
    }

    @Override
    public Observable<ApiResponse> getLanguage(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().updateSettings(body);
    }

    @Override
    public Observable<ApiResponse> unfollow(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().deleteAccount(body);
    }

    @Override
    public Observable<ApiResponse> reportOfflineVideo(Map<String, Object> body, Object object) {
        return ApiClient.getInstance().getApiService().reportIssue(body, object);
    }

    @Override
    public Observable<ApiResponse> report(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().logout(body);
    }

    @Override
    public Observable<ApiResponse> block(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().unbindDevice(body);
    }

    @Override
    public Observable<ApiResponse> follow(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().refreshToken(body);
    }

    @Override
    public Observable<ApiResponse<ChatHistory>> getHistoryMessages(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchBanners(body);
    }

    @Override
    public Observable<ApiResponse<ArticlePage>> getHotMoments(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchArticles(body);
    }

    @Override
    public Observable<ApiResponse<PayUrl>> pay(Map<String, Object> body, Object object) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchCallDetail(body, object);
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
        return ApiClient.getInstance().getApiService().saveDraft(body, object);
    }

    @Override
    public Observable<ApiResponse<Object>> sendBoMessage(Object object) {
        return ApiClient.getInstance().getApiService().uploadFile(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> callAction(Object object) {
        return ApiClient.getInstance().getApiService().cancelRequest(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> sendGift(Object object) {
        return ApiClient.getInstance().getApiService().cancelOrder(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<BlockedUserList>> getBlockList() {
        return ApiClient.getInstance().getApiService().fetchCoupons(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse<Tree>> getGifts(Object object) {
        return ApiClient.getInstance().getApiService().fetchTree(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> heartbeatV2(Object object) {
        return ApiClient.getInstance().getApiService().fetchFeedback(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<ContactInfo>> translate(Object object) {
        return ApiClient.getInstance().getApiService().fetchContactInfo(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> verifyPurchase(Object object) {
        return ApiClient.getInstance().getApiService().checkStatus(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Result>> getOfficialMessages() {
        return ApiClient.getInstance().getApiService().fetchResult(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse<Batch>> getVideo(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchBatch(body);
    }
}
