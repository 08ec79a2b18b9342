/*
 * Implements ApiService by forwarding each call to the service held by ApiClient's singleton. Most
 * calls add the shared request parameters from MyApp. Calls that take a parameter map merge those
 * shared parameters into the caller's own map, which therefore changes. Calls that take only a
 * body pass the shared parameters as a separate first argument. Every method returns the
 * Observable from the service without subscribing, so nothing is sent until the caller subscribes.
 */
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

public class ApiRepository implements ApiService {

    @Override
    public Observable<ApiResponse> logout() {
        // No caller map here: the shared parameters from MyApp are the whole parameter set for
        // this call.
        return ApiClient.getInstance().getApiService().logout(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse> sendAdId(Object body) {
        return ApiClient.getInstance().getApiService().sendAdId(MyApp.getInstance().getParams(), body);
    }

    @Override
    public Observable<ApiResponse<Object>> sendMessage(Object body) {
        return ApiClient.getInstance().getApiService().sendMessage(MyApp.getInstance().getParams(), body);
    }

    @Override
    public Observable<ApiResponse> deleteAccount(Object body) {
        return ApiClient.getInstance().getApiService().deleteAccount(MyApp.getInstance().getParams(), body);
    }

    @Override
    public Observable<ApiResponse<CallSignal>> heartbeat(Object body) {
        return ApiClient.getInstance().getApiService().heartbeat(MyApp.getInstance().getParams(), body);
    }

    @Override
    public Observable<ApiResponse<ArticleBatch>> getNewMoments(Map<String, Object> params) {
        // putAll runs after the caller filled the map, so on a key clash the shared value from
        // MyApp replaces the caller's value.
        params.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getNewMoments(params);
    }

    @Override
    public Observable<ApiResponse<ProfileList>> getRanking(Map<String, Object> params, Object body) {
        // This method passes params through as given and adds no common params. getOfflineVideo,
        // reportOfflineVideo and editUserInfo do the same, so callers must supply any shared fields
        // themselves.
        return ApiClient.getInstance().getApiService().getRanking(params, body);
    }

    @Override
    public Observable<ApiResponse> clearMessages(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        // Forwards to the service's markRead call even though this method is named clearMessages.
        return ApiClient.getInstance().getApiService().markRead(params);
    }

    @Override
    public Observable<ApiResponse<User>> login(Map<String, Object> params, Object body) {
        params.putAll(MyApp.getInstance().getParams());
        // The caller's map is changed by the merge, so reusing it for another request carries the
        // shared keys along.
        return ApiClient.getInstance().getApiService().login(params, body);
    }

    @Override
    public Observable<ApiResponse<CallInfo>> requestCall(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        // Same merge as the other map-taking calls: the shared parameters are added to the
        // caller's map before it is sent.
        return ApiClient.getInstance().getApiService().requestCall(params);
    }

    @Override
    public Observable<ApiResponse<Settings2>> getBoInfo(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getBoInfo(params);
    }

    @Override
    public Observable<ApiResponse<CallInfo>> getOfflineVideo(Map<String, Object> params, Object body) {
        // Forwards to fetchCallInfo; params goes out exactly as the caller built it.
        return ApiClient.getInstance().getApiService().fetchCallInfo(params, body);
    }

    @Override
    public Observable<ApiResponse<GroupDetail>> getGoods(Map<String, Object> params, Object body) {
        params.putAll(MyApp.getInstance().getParams());
        // Here the caller's map is merged with the shared parameters, while body is sent
        // unchanged.
        return ApiClient.getInstance().getApiService().getGoods(params, body);
    }

    @Override
    public Observable<ApiResponse<UserInfo>> getUserInfo(Map<String, Object> params) {
        // The shared parameters go in first; the four put calls that follow then override any
        // shared or caller entries that have the same keys.
        params.putAll(MyApp.getInstance().getParams());
        // Short display name of the device's default time zone, excluding daylight time.
        params.put("corrida", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        // Time zone ID of the device default, read at call time, so a changed device zone shows up
        // on the next call.
        params.put("parvulus", TimeZone.getDefault().getID());
        params.put("scornful", MyApp.getInstance().getSimOperator());
        // Value stored in Prefs under GOOGLE_REFERRER_URL; it is sent as whatever Prefs returns
        // for that key.
        params.put("ballet", Prefs.getInstance().getString("GOOGLE_REFERRER_URL"));
        return ApiClient.getInstance().getApiService().fetchUserInfo(params);
    }

    @Override
    public Observable<ApiResponse<Shipment>> getFollowMoments(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getFollowMoments(params);
    }

    @Override
    public Observable<ApiResponse<GiftListResponse>> getHostGifts(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        // Forwards to fetchGiftList; the method name here and the service name differ.
        return ApiClient.getInstance().getApiService().fetchGiftList(params);
    }

    @Override
    public Observable<ApiResponse<Invoice>> getChat(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        // Shared parameters are merged into the caller's map first, then the merged map is sent.
        return ApiClient.getInstance().getApiService().getChat(params);
    }

    @Override
    public Observable<ApiResponse> getLanguage(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getLanguage(params);
    }

    @Override
    public Observable<ApiResponse> unfollow(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().unfollow(params);
    }

    @Override
    public Observable<ApiResponse> reportOfflineVideo(Map<String, Object> params, Object body) {
        // No merge here, so the request carries only the caller's own params and the body.
        return ApiClient.getInstance().getApiService().reportOfflineVideo(params, body);
    }

    @Override
    public Observable<ApiResponse> report(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().report(params);
    }

    @Override
    public Observable<ApiResponse> block(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().block(params);
    }

    @Override
    public Observable<ApiResponse> follow(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().follow(params);
    }

    @Override
    public Observable<ApiResponse<ChatHistory>> getHistoryMessages(Map<String, Object> params) {
        // The merge changes the caller's map, so a map reused for paging keeps the shared keys
        // from the previous call.
        params.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getHistoryMessages(params);
    }

    @Override
    public Observable<ApiResponse<ArticlePage>> getHotMoments(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().getHotMoments(params);
    }

    @Override
    public Observable<ApiResponse<PayUrl>> pay(Map<String, Object> params, Object body) {
        params.putAll(MyApp.getInstance().getParams());
        // The shared parameters are added to the query map, while the payment body is forwarded as
        // is.
        return ApiClient.getInstance().getApiService().pay(params, body);
    }

    @Override
    public Observable<ApiResponse> getConfig() {
        // Forwards to fetchConfig with only the shared parameters.
        return ApiClient.getInstance().getApiService().fetchConfig(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse> getHospital(Object object) {
        // Forwards to the service's submitForm with the shared parameters and the given object.
        return ApiClient.getInstance().getApiService().submitForm(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Object>> editUserInfo(Map<String, Object> params, Object body) {
        // params is sent without the shared parameters, as the existing note above getRanking
        // describes.
        return ApiClient.getInstance().getApiService().editUserInfo(params, body);
    }

    @Override
    public Observable<ApiResponse<Object>> sendBoMessage(Object body) {
        return ApiClient.getInstance().getApiService().sendBoMessage(MyApp.getInstance().getParams(), body);
    }

    @Override
    public Observable<ApiResponse> callAction(Object body) {
        return ApiClient.getInstance().getApiService().callAction(MyApp.getInstance().getParams(), body);
    }

    @Override
    public Observable<ApiResponse> sendGift(Object body) {
        return ApiClient.getInstance().getApiService().sendGift(MyApp.getInstance().getParams(), body);
    }

    @Override
    public Observable<ApiResponse<BlockedUserList>> getBlockList() {
        return ApiClient.getInstance().getApiService().getBlockList(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse<Tree>> getGifts(Object body) {
        return ApiClient.getInstance().getApiService().getGifts(MyApp.getInstance().getParams(), body);
    }

    @Override
    public Observable<ApiResponse> heartbeatV2(Object body) {
        // Shared parameters are passed as a separate argument; only the body comes from the
        // caller.
        return ApiClient.getInstance().getApiService().heartbeatV2(MyApp.getInstance().getParams(), body);
    }

    @Override
    public Observable<ApiResponse<ContactInfo>> translate(Object body) {
        return ApiClient.getInstance().getApiService().translate(MyApp.getInstance().getParams(), body);
    }

    @Override
    public Observable<ApiResponse> verifyPurchase(Object object) {
        // Forwards to the service's checkStatus; the object is sent as the body alongside the
        // shared parameters.
        return ApiClient.getInstance().getApiService().checkStatus(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Result>> getOfficialMessages() {
        return ApiClient.getInstance().getApiService().getOfficialMessages(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse<Batch>> getVideo(Map<String, Object> params) {
        params.putAll(MyApp.getInstance().getParams());
        // Same merge as the other map calls; RecordViewModel builds an equivalent map itself and
        // calls the service directly.
        return ApiClient.getInstance().getApiService().getVideo(params);
    }
}
