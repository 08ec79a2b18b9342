/*
 * Declares each server call as a method that returns an RxJava Observable of the ApiResponse
 * envelope. A caller subscribes, checks the code, then reads data. The type argument says what
 * data decodes to for that call, and a raw ApiResponse marks calls whose payload is not read
 * through a fixed type. Arguments come in three shapes: none, one Object request body, or a Map of
 * fields with an optional extra Object.
 */
package contract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import app.model.ArticleBatch;
import app.model.ArticlePage;
import app.model.Batch;
import app.model.BlockedUserList;
import app.model.CallInfo;
import app.model.CallSignal;
import app.model.ChatHistory;
import app.model.ContactInfo;
import app.model.GiftListResponse;
import app.model.GroupDetail;
import app.model.Invoice;
import app.model.PayUrl;
import app.model.ProfileList;
import app.model.Result;
import app.model.Settings2;
import app.model.Shipment;
import app.model.Tree;
import app.model.User;
import app.model.UserInfo;
import response.ApiResponse;

/**
 * The operations ApiPresenter runs, one per server call. ApiRepository implements them over the
 * Retrofit service; app.network.ApiService lists the endpoint of each.
 */
public interface ApiService {
    /**
     * Calls with no argument send no request fields; logout, getConfig, getBlockList and
     * getOfficialMessages have this shape.
     */
    Observable<ApiResponse> logout();
    Observable<ApiResponse> sendAdId(Object object);
    Observable<ApiResponse<Object>> sendMessage(Object object);
    Observable<ApiResponse> deleteAccount(Object object);
    /**
     * heartbeat decodes its reply as a CallSignal, while heartbeatV2 keeps a raw envelope.
     */
    Observable<ApiResponse<CallSignal>> heartbeat(Object object);
    /**
     * Each moment feed returns its own page type: ArticleBatch for new, Shipment for followed and
     * ArticlePage for hot.
     */
    Observable<ApiResponse<ArticleBatch>> getNewMoments(Map<String, Object> body);
    Observable<ApiResponse<ProfileList>> getRanking(Map<String, Object> body, Object object);
    Observable<ApiResponse> clearMessages(Map<String, Object> body);
    Observable<ApiResponse<User>> login(Map<String, Object> body, Object object);
    /**
     * requestCall and getOfflineVideo both decode to CallInfo, so callers handle one call model
     * for either.
     */
    Observable<ApiResponse<CallInfo>> requestCall(Map<String, Object> body);
    Observable<ApiResponse<Settings2>> getBoInfo(Map<String, Object> body);
    Observable<ApiResponse<CallInfo>> getOfflineVideo(Map<String, Object> body, Object object);
    Observable<ApiResponse<GroupDetail>> getGoods(Map<String, Object> body, Object object);
    Observable<ApiResponse<UserInfo>> getUserInfo(Map<String, Object> body);
    Observable<ApiResponse<Shipment>> getFollowMoments(Map<String, Object> body);
    Observable<ApiResponse<GiftListResponse>> getHostGifts(Map<String, Object> body);
    Observable<ApiResponse<Invoice>> getChat(Map<String, Object> body);
    Observable<ApiResponse> getLanguage(Map<String, Object> body);
    Observable<ApiResponse> unfollow(Map<String, Object> body);
    Observable<ApiResponse> reportOfflineVideo(Map<String, Object> body, Object object);
    Observable<ApiResponse> report(Map<String, Object> body);
    Observable<ApiResponse> block(Map<String, Object> body);
    Observable<ApiResponse> follow(Map<String, Object> body);
    Observable<ApiResponse<ChatHistory>> getHistoryMessages(Map<String, Object> body);
    Observable<ApiResponse<ArticlePage>> getHotMoments(Map<String, Object> body);
    /**
     * pay decodes a PayUrl. The orderId on its envelope is filled on the client, never from the
     * reply.
     */
    Observable<ApiResponse<PayUrl>> pay(Map<String, Object> body, Object object);
    Observable<ApiResponse> getConfig();
    Observable<ApiResponse> getHospital(Object object);
    Observable<ApiResponse<Object>> editUserInfo(Map<String, Object> body, Object object);
    Observable<ApiResponse<Object>> sendBoMessage(Object object);
    Observable<ApiResponse> callAction(Object object);
    Observable<ApiResponse> sendGift(Object object);
    Observable<ApiResponse<BlockedUserList>> getBlockList();
    Observable<ApiResponse<Tree>> getGifts(Object object);
    Observable<ApiResponse> heartbeatV2(Object object);
    Observable<ApiResponse<ContactInfo>> translate(Object object);
    Observable<ApiResponse> verifyPurchase(Object object);
    Observable<ApiResponse<Result>> getOfficialMessages();
    Observable<ApiResponse<Batch>> getVideo(Map<String, Object> body);
}
