package data;

import com.dalvivik.chat.ui.MyApp;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TimeZone;

import api.ApiService;
import model.Attachment;
import app.model.ArticleBatch;
import app.model.ArticlePage;
import model.Banner;
import model.CallDetail;
import app.model.CallInfo;
import app.model.CallSignal;
import model.Coupon;
import app.model.ContactInfo;
import model.Feedback;
import app.model.GiftListResponse;
import app.model.Invoice;
import model.Notice;
import app.model.ProfileList;
import app.model.Result;
import app.model.Settings2;
import app.model.Shipment;
import model.StatusInfo;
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
    public Observable<ApiResponse> fetchHome() {
        // Methods without a body pass the common params as a separate first argument.
        return ApiClient.getInstance().getApiService().fetchHome(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse> updateProfile(Object object) {
        return ApiClient.getInstance().getApiService().updateProfile(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Object>> sendMessage(Object object) {
        return ApiClient.getInstance().getApiService().sendMessage(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> deleteItem(Object object) {
        return ApiClient.getInstance().getApiService().deleteItem(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<CallSignal>> fetchCallSignal(Object object) {
        return ApiClient.getInstance().getApiService().fetchCallSignal(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<ArticleBatch>> fetchArticleBatch(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchArticleBatch(body);
    }

    @Override
    public Observable<ApiResponse<ProfileList>> fetchProfiles(Map<String, Object> body, Object object) {
        // This method passes body through as given and adds no common params. fetchCallInfo,
        // reportIssue and saveDraft do the same, so callers must supply any shared fields
        // themselves.
        return ApiClient.getInstance().getApiService().fetchProfiles(body, object);
    }

    @Override
    public Observable<ApiResponse> markRead(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().markRead(body);
    }

    @Override
    public Observable<ApiResponse<Notice>> fetchNotices(Map<String, Object> body, Object object) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchNotices(body, object);
    }

    @Override
    public Observable<ApiResponse<StatusInfo>> fetchStatus(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchStatus(body);
    }

    @Override
    public Observable<ApiResponse<Settings2>> fetchSettings(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchSettings(body);
    }

    @Override
    public Observable<ApiResponse<CallInfo>> fetchCallInfo(Map<String, Object> body, Object object) {
        return ApiClient.getInstance().getApiService().fetchCallInfo(body, object);
    }

    @Override
    public Observable<ApiResponse<Attachment>> fetchAttachment(Map<String, Object> body, Object object) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchAttachment(body, object);
    }

    @Override
    public Observable<ApiResponse<UserInfo>> fetchUserInfo(Map<String, Object> body) {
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
    public Observable<ApiResponse<Shipment>> fetchShipment(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchShipment(body);
    }

    @Override
    public Observable<ApiResponse<GiftListResponse>> fetchGiftList(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchGiftList(body);
    }

    @Override
    public Observable<ApiResponse<Invoice>> fetchInvoice(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchInvoice(body);
    }

    @Override
    public Observable<ApiResponse> updateSettings(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().updateSettings(body);
    }

    @Override
    public Observable<ApiResponse> deleteAccount(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().deleteAccount(body);
    }

    @Override
    public Observable<ApiResponse> reportIssue(Map<String, Object> body, Object object) {
        return ApiClient.getInstance().getApiService().reportIssue(body, object);
    }

    @Override
    public Observable<ApiResponse> logout(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().logout(body);
    }

    @Override
    public Observable<ApiResponse> unbindDevice(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().unbindDevice(body);
    }

    @Override
    public Observable<ApiResponse> refreshToken(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().refreshToken(body);
    }

    @Override
    public Observable<ApiResponse<Banner>> fetchBanners(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchBanners(body);
    }

    @Override
    public Observable<ApiResponse<ArticlePage>> fetchArticles(Map<String, Object> body) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchArticles(body);
    }

    @Override
    public Observable<ApiResponse<CallDetail>> fetchCallDetail(Map<String, Object> body, Object object) {
        body.putAll(MyApp.getInstance().getParams());
        return ApiClient.getInstance().getApiService().fetchCallDetail(body, object);
    }

    @Override
    public Observable<ApiResponse> fetchConfig() {
        return ApiClient.getInstance().getApiService().fetchConfig(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse> submitForm(Object object) {
        return ApiClient.getInstance().getApiService().submitForm(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Object>> saveDraft(Map<String, Object> body, Object object) {
        return ApiClient.getInstance().getApiService().saveDraft(body, object);
    }

    @Override
    public Observable<ApiResponse<Object>> uploadFile(Object object) {
        return ApiClient.getInstance().getApiService().uploadFile(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> cancelRequest(Object object) {
        return ApiClient.getInstance().getApiService().cancelRequest(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> cancelOrder(Object object) {
        return ApiClient.getInstance().getApiService().cancelOrder(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Coupon>> fetchCoupons() {
        return ApiClient.getInstance().getApiService().fetchCoupons(MyApp.getInstance().getParams());
    }

    @Override
    public Observable<ApiResponse<Tree>> fetchTree(Object object) {
        return ApiClient.getInstance().getApiService().fetchTree(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Feedback>> fetchFeedback(Object object) {
        return ApiClient.getInstance().getApiService().fetchFeedback(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<ContactInfo>> fetchContactInfo(Object object) {
        return ApiClient.getInstance().getApiService().fetchContactInfo(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse> checkStatus(Object object) {
        return ApiClient.getInstance().getApiService().checkStatus(MyApp.getInstance().getParams(), object);
    }

    @Override
    public Observable<ApiResponse<Result>> fetchResult() {
        return ApiClient.getInstance().getApiService().fetchResult(MyApp.getInstance().getParams());
    }
}
