package app.network;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import app.model.Batch;
import app.model.BlockedUserList;
import app.model.CallInfo;
import app.model.CallSignal;
import app.model.ArticleBatch;
import app.model.ArticlePage;
import app.model.ContactInfo;
import app.model.CallSwitch;
import app.model.ChatHistory;
import app.model.GiftListResponse;
import app.model.Invoice;
import app.model.GroupDetail;
import app.model.ProfileList;
import app.model.PayUrl;
import app.model.Result;
import app.model.User;
import app.model.Settings2;
import app.model.Shipment;
import app.model.Tree;
import app.model.UserInfo;
import response.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every call sends its query parameters from a map, and POST bodies are serialized by the
 * converter set up in ApiClient. Paths start with "/", so Retrofit resolves them from the root of
 * the base URL. Each payload is decoded as the declared generic type, whatever the method name
 * says.
 *
 * Which operation uses which endpoint (ApiPresenter operation / ApiRepository: method here: path;
 * other callers). The replacement server in stubs/server serves every endpoint of this table.
 * <pre>
 * getAdId: updateProfile: POST /jagatai/mystique
 * blockUser (block): unbindDevice: GET /aarnet/beltane/slithery
 * getBlockList: fetchCoupons: GET /caffeol/unburied/deionize
 * getBoInfo: fetchSettings: GET /glosseme/taxpayer/virtu
 * callAction: cancelRequest: POST /stonker/passe/armoire
 * getChat: fetchInvoice: GET /iranian/seeper/ladies; MessagePollViewModel
 * clearMessages: markRead: GET /dhole/inmate
 * deleteAccount: deleteItem: POST /tremor/santonin
 * editUserInfo: saveDraft: POST /papule/darksome
 * translate: fetchContactInfo: POST /eikon/preterit/stringy
 * getGoods, firstCharge: fetchAttachment: POST /lokoum/izvestia; PurchaseManager.loadProducts
 * getFollowMoments: fetchShipment: GET /ether/medico/jungly
 * follow: refreshToken: GET /croaker/zho/basha
 * getHostGifts: fetchGiftList: GET /forenoon/dogdom
 * getOfflineVideo: fetchCallInfo: POST /being/bode/curb; ChatViewModel, MessagePollViewModel
 * getGifts: fetchTree: POST /falange/tinstone
 * getHistoryMessages: fetchBanners: GET /payslip/glume
 * getHospital: submitForm: POST /wee/plica/luik/hospital; PurchaseManager purchase history
 * getHotMoments: fetchArticles: GET /demoid/ensile/nizam; RecordViewModel, ChatViewModel
 * getLanguage: updateSettings: GET /cam/hugeness/unshaved
 * login: fetchNotices: POST /plebs/indrawn/noiseful/waxplant
 * logout: fetchHome: POST /irenicon/solatia/kebbuck
 * getNewMoments: fetchArticleBatch: GET /traveler/cando/horsy
 * getOfficialMessages: fetchResult: GET /advised/creatrix/stairway
 * reportOfflineVideo: reportIssue: POST /nice/loup
 * getRanking: fetchProfiles: POST /whiffet/tableaux/chthonic
 * pay: fetchCallDetail: POST /solitary/canna/chetnik/hornwork
 * getConfig: fetchConfig: GET /nocuous/akita/crapoid
 * report: logout: GET /omission/resid/baculine
 * requestCall: fetchStatus: POST /lovelace/skating/cio
 * sendGift: cancelOrder: POST /kasai/usque/cocotte/palma/illude
 * sendMessage: sendMessage: POST /dipteran/fluf/makeup/tromp/baleful
 * sendBoMessage: uploadFile: POST /olga/haybag/forceps/thrummy
 * getUserInfo: fetchUserInfo: GET /dresser/istria/lawful; PurchaseManager
 * getVideo: fetchBatch: GET /private/videos
 * unfollow: deleteAccount: GET /doughy/hungover/prick
 * heartbeat: fetchCallSignal: POST /synectic/anisette/advised
 * heartbeatV2: fetchFeedback: POST /parashah/ciborium/discase
 * verifyPurchase: checkStatus: POST /gnosis/touse/celesta; PurchaseManager (one-time products)
 * ChatViewModel: getCallSwitch: GET /devious/bronze/divinize
 * PurchaseManager (subscriptions): verifySubscription: POST /dace/trapunto/deanery
 * </pre>
 */
public interface ApiService {
    /**
     * With a raw ApiResponse, the payload type is left undeclared.
     */
    @POST("/wee/plica/luik/hospital")
    Observable<ApiResponse> submitForm(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/falange/tinstone")
    Observable<ApiResponse<Tree>> fetchTree(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/nice/loup")
    Observable<ApiResponse> reportIssue(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/olga/haybag/forceps/thrummy")
    Observable<ApiResponse<Object>> uploadFile(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/stonker/passe/armoire")
    Observable<ApiResponse> cancelRequest(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/papule/darksome")
    Observable<ApiResponse<Object>> saveDraft(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @GET("/dhole/inmate")
    Observable<ApiResponse> markRead(@QueryMap Map<String, Object> params);
    @POST("/dipteran/fluf/makeup/tromp/baleful")
    Observable<ApiResponse<Object>> sendMessage(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/eikon/preterit/stringy")
    Observable<ApiResponse<ContactInfo>> fetchContactInfo(@QueryMap Map<String, Object> params, @Body Object hashMap);
    /**
     * This is sent as a POST, although it has no body.
     */
    @POST("/lovelace/skating/cio")
    Observable<ApiResponse<CallInfo>> fetchStatus(@QueryMap Map<String, Object> params);
    @POST("/tremor/santonin")
    Observable<ApiResponse> deleteItem(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @GET("/aarnet/beltane/slithery")
    Observable<ApiResponse> unbindDevice(@QueryMap Map<String, Object> params);
    @POST("/gnosis/touse/celesta")
    Observable<ApiResponse> checkStatus(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @GET("/advised/creatrix/stairway")
    Observable<ApiResponse<Result>> fetchResult(@QueryMap Map<String, Object> params);
    @GET("/traveler/cando/horsy")
    Observable<ApiResponse<ArticleBatch>> fetchArticleBatch(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as ProfileList.
     */
    @POST("/whiffet/tableaux/chthonic")
    Observable<ApiResponse<ProfileList>> fetchProfiles(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/lokoum/izvestia")
    Observable<ApiResponse<GroupDetail>> fetchAttachment(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @GET("/payslip/glume")
    Observable<ApiResponse<ChatHistory>> fetchBanners(@QueryMap Map<String, Object> params);
    @GET("/glosseme/taxpayer/virtu")
    Observable<ApiResponse<Settings2>> fetchSettings(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as PayUrl.
     */
    @POST("/solitary/canna/chetnik/hornwork")
    Observable<ApiResponse<PayUrl>> fetchCallDetail(@QueryMap Map<String, Object> params, @Body Object hashMap);
    /**
     * The payload is decoded as Shipment.
     */
    @GET("/ether/medico/jungly")
    Observable<ApiResponse<Shipment>> fetchShipment(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as GiftListResponse.
     */
    @GET("/forenoon/dogdom")
    Observable<ApiResponse<GiftListResponse>> fetchGiftList(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as Invoice.
     */
    @GET("/iranian/seeper/ladies")
    Observable<ApiResponse<Invoice>> fetchInvoice(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as UserInfo.
     */
    @GET("/dresser/istria/lawful")
    Observable<ApiResponse<UserInfo>> fetchUserInfo(@QueryMap Map<String, Object> params);
    @GET("/nocuous/akita/crapoid")
    Observable<ApiResponse> fetchConfig(@QueryMap Map<String, Object> params);
    @GET("/croaker/zho/basha")
    Observable<ApiResponse> refreshToken(@QueryMap Map<String, Object> params);
    @POST("/jagatai/mystique")
    Observable<ApiResponse> updateProfile(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @GET("/doughy/hungover/prick")
    Observable<ApiResponse> deleteAccount(@QueryMap Map<String, Object> params);
    @GET("/omission/resid/baculine")
    Observable<ApiResponse> logout(@QueryMap Map<String, Object> params);
    @GET("/devious/bronze/divinize")
    Observable<ApiResponse<CallSwitch>> getCallSwitch(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as ArticlePage.
     */
    @GET("/demoid/ensile/nizam")
    Observable<ApiResponse<ArticlePage>> fetchArticles(@QueryMap Map<String, Object> params);
    @GET("/cam/hugeness/unshaved")
    Observable<ApiResponse> updateSettings(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as CallInfo.
     */
    @POST("/being/bode/curb")
    Observable<ApiResponse<CallInfo>> fetchCallInfo(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/plebs/indrawn/noiseful/waxplant")
    Observable<ApiResponse<User>> fetchNotices(@QueryMap Map<String, Object> params, @Body Object hashMap);
    /**
     * This is a POST with query parameters only and no body.
     */
    @POST("/irenicon/solatia/kebbuck")
    Observable<ApiResponse> fetchHome(@QueryMap Map<String, Object> params);
    @POST("/parashah/ciborium/discase")
    Observable<ApiResponse> fetchFeedback(@QueryMap Map<String, Object> params, @Body Object hashMap);
    /**
     * The payload is decoded as CallSignal.
     */
    @POST("/synectic/anisette/advised")
    Observable<ApiResponse<CallSignal>> fetchCallSignal(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/dace/trapunto/deanery")
    Observable<ApiResponse<Object>> verifySubscription(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/kasai/usque/cocotte/palma/illude")
    Observable<ApiResponse> cancelOrder(@QueryMap Map<String, Object> params, @Body Object hashMap);
    /**
     * The payload is decoded as BlockedUserList.
     */
    @GET("/caffeol/unburied/deionize")
    Observable<ApiResponse<BlockedUserList>> fetchCoupons(@QueryMap Map<String, Object> params);
    /**
     * A profile's private videos ("pernik"), decoded as Batch.
     */
    @GET("/private/videos")
    Observable<ApiResponse<Batch>> fetchBatch(@QueryMap Map<String, Object> params);
}
