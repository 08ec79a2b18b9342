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
 * the base URL. Each payload is decoded as the declared generic type.
 *
 * Which operation uses which endpoint (ApiPresenter operation / ApiRepository: method here: path;
 * other callers). The replacement server in stubs/server serves every endpoint of this table.
 * <pre>
 * sendAdId: sendAdId: POST /jagatai/mystique
 * blockUser (block): block: GET /aarnet/beltane/slithery
 * getBlockList: getBlockList: GET /caffeol/unburied/deionize
 * getBoInfo: getBoInfo: GET /glosseme/taxpayer/virtu
 * callAction: callAction: POST /stonker/passe/armoire
 * getChat: getChat: GET /iranian/seeper/ladies; MessagePollViewModel
 * clearMessages: markRead: GET /dhole/inmate
 * deleteAccount: deleteAccount: POST /tremor/santonin
 * editUserInfo: editUserInfo: POST /papule/darksome
 * translate: translate: POST /eikon/preterit/stringy
 * getGoods, firstCharge: getGoods: POST /lokoum/izvestia; PurchaseManager.loadProducts
 * getFollowMoments: getFollowMoments: GET /ether/medico/jungly
 * follow: follow: GET /croaker/zho/basha
 * getHostGifts: fetchGiftList: GET /forenoon/dogdom
 * getOfflineVideo: fetchCallInfo: POST /being/bode/curb; ChatViewModel, MessagePollViewModel
 * getGifts: getGifts: POST /falange/tinstone
 * getHistoryMessages: getHistoryMessages: GET /payslip/glume
 * getHospital: submitForm: POST /wee/plica/luik/hospital; PurchaseManager purchase history
 * getHotMoments: getHotMoments: GET /demoid/ensile/nizam; RecordViewModel, ChatViewModel
 * getLanguage: getLanguage: GET /cam/hugeness/unshaved
 * login: login: POST /plebs/indrawn/noiseful/waxplant
 * logout: logout: POST /irenicon/solatia/kebbuck
 * getNewMoments: getNewMoments: GET /traveler/cando/horsy
 * getOfficialMessages: getOfficialMessages: GET /advised/creatrix/stairway
 * reportOfflineVideo: reportOfflineVideo: POST /nice/loup
 * getRanking: getRanking: POST /whiffet/tableaux/chthonic
 * pay: pay: POST /solitary/canna/chetnik/hornwork
 * getConfig: fetchConfig: GET /nocuous/akita/crapoid
 * report: report: GET /omission/resid/baculine
 * requestCall: requestCall: POST /lovelace/skating/cio
 * sendGift: sendGift: POST /kasai/usque/cocotte/palma/illude
 * sendMessage: sendMessage: POST /dipteran/fluf/makeup/tromp/baleful
 * sendBoMessage: sendBoMessage: POST /olga/haybag/forceps/thrummy
 * getUserInfo: fetchUserInfo: GET /dresser/istria/lawful; PurchaseManager
 * getVideo: getVideo: GET /private/videos
 * unfollow: unfollow: GET /doughy/hungover/prick
 * heartbeat: heartbeat: POST /synectic/anisette/advised
 * heartbeatV2: heartbeatV2: POST /parashah/ciborium/discase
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
    Observable<ApiResponse> submitForm(@QueryMap Map<String, Object> params, @Body Object body);
    @POST("/falange/tinstone")
    Observable<ApiResponse<Tree>> getGifts(@QueryMap Map<String, Object> params, @Body Object body);
    @POST("/nice/loup")
    Observable<ApiResponse> reportOfflineVideo(@QueryMap Map<String, Object> params, @Body Object body);
    @POST("/olga/haybag/forceps/thrummy")
    Observable<ApiResponse<Object>> sendBoMessage(@QueryMap Map<String, Object> params, @Body Object body);
    @POST("/stonker/passe/armoire")
    Observable<ApiResponse> callAction(@QueryMap Map<String, Object> params, @Body Object body);
    @POST("/papule/darksome")
    Observable<ApiResponse<Object>> editUserInfo(@QueryMap Map<String, Object> params, @Body Object body);
    @GET("/dhole/inmate")
    Observable<ApiResponse> markRead(@QueryMap Map<String, Object> params);
    @POST("/dipteran/fluf/makeup/tromp/baleful")
    Observable<ApiResponse<Object>> sendMessage(@QueryMap Map<String, Object> params, @Body Object body);
    @POST("/eikon/preterit/stringy")
    Observable<ApiResponse<ContactInfo>> translate(@QueryMap Map<String, Object> params, @Body Object body);
    /**
     * This is sent as a POST, although it has no body.
     */
    @POST("/lovelace/skating/cio")
    Observable<ApiResponse<CallInfo>> requestCall(@QueryMap Map<String, Object> params);
    @POST("/tremor/santonin")
    Observable<ApiResponse> deleteAccount(@QueryMap Map<String, Object> params, @Body Object body);
    @GET("/aarnet/beltane/slithery")
    Observable<ApiResponse> block(@QueryMap Map<String, Object> params);
    @POST("/gnosis/touse/celesta")
    Observable<ApiResponse> checkStatus(@QueryMap Map<String, Object> params, @Body Object body);
    @GET("/advised/creatrix/stairway")
    Observable<ApiResponse<Result>> getOfficialMessages(@QueryMap Map<String, Object> params);
    @GET("/traveler/cando/horsy")
    Observable<ApiResponse<ArticleBatch>> getNewMoments(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as ProfileList.
     */
    @POST("/whiffet/tableaux/chthonic")
    Observable<ApiResponse<ProfileList>> getRanking(@QueryMap Map<String, Object> params, @Body Object body);
    @POST("/lokoum/izvestia")
    Observable<ApiResponse<GroupDetail>> getGoods(@QueryMap Map<String, Object> params, @Body Object body);
    @GET("/payslip/glume")
    Observable<ApiResponse<ChatHistory>> getHistoryMessages(@QueryMap Map<String, Object> params);
    @GET("/glosseme/taxpayer/virtu")
    Observable<ApiResponse<Settings2>> getBoInfo(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as PayUrl.
     */
    @POST("/solitary/canna/chetnik/hornwork")
    Observable<ApiResponse<PayUrl>> pay(@QueryMap Map<String, Object> params, @Body Object body);
    /**
     * The payload is decoded as Shipment.
     */
    @GET("/ether/medico/jungly")
    Observable<ApiResponse<Shipment>> getFollowMoments(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as GiftListResponse.
     */
    @GET("/forenoon/dogdom")
    Observable<ApiResponse<GiftListResponse>> fetchGiftList(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as Invoice.
     */
    @GET("/iranian/seeper/ladies")
    Observable<ApiResponse<Invoice>> getChat(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as UserInfo.
     */
    @GET("/dresser/istria/lawful")
    Observable<ApiResponse<UserInfo>> fetchUserInfo(@QueryMap Map<String, Object> params);
    @GET("/nocuous/akita/crapoid")
    Observable<ApiResponse> fetchConfig(@QueryMap Map<String, Object> params);
    @GET("/croaker/zho/basha")
    Observable<ApiResponse> follow(@QueryMap Map<String, Object> params);
    @POST("/jagatai/mystique")
    Observable<ApiResponse> sendAdId(@QueryMap Map<String, Object> params, @Body Object body);
    @GET("/doughy/hungover/prick")
    Observable<ApiResponse> unfollow(@QueryMap Map<String, Object> params);
    @GET("/omission/resid/baculine")
    Observable<ApiResponse> report(@QueryMap Map<String, Object> params);
    @GET("/devious/bronze/divinize")
    Observable<ApiResponse<CallSwitch>> getCallSwitch(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as ArticlePage.
     */
    @GET("/demoid/ensile/nizam")
    Observable<ApiResponse<ArticlePage>> getHotMoments(@QueryMap Map<String, Object> params);
    @GET("/cam/hugeness/unshaved")
    Observable<ApiResponse> getLanguage(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as CallInfo.
     */
    @POST("/being/bode/curb")
    Observable<ApiResponse<CallInfo>> fetchCallInfo(@QueryMap Map<String, Object> params, @Body Object body);
    @POST("/plebs/indrawn/noiseful/waxplant")
    Observable<ApiResponse<User>> login(@QueryMap Map<String, Object> params, @Body Object body);
    /**
     * This is a POST with query parameters only and no body.
     */
    @POST("/irenicon/solatia/kebbuck")
    Observable<ApiResponse> logout(@QueryMap Map<String, Object> params);
    @POST("/parashah/ciborium/discase")
    Observable<ApiResponse> heartbeatV2(@QueryMap Map<String, Object> params, @Body Object body);
    /**
     * The payload is decoded as CallSignal.
     */
    @POST("/synectic/anisette/advised")
    Observable<ApiResponse<CallSignal>> heartbeat(@QueryMap Map<String, Object> params, @Body Object body);
    @POST("/dace/trapunto/deanery")
    Observable<ApiResponse<Object>> verifySubscription(@QueryMap Map<String, Object> params, @Body Object body);
    @POST("/kasai/usque/cocotte/palma/illude")
    Observable<ApiResponse> sendGift(@QueryMap Map<String, Object> params, @Body Object body);
    /**
     * The payload is decoded as BlockedUserList.
     */
    @GET("/caffeol/unburied/deionize")
    Observable<ApiResponse<BlockedUserList>> getBlockList(@QueryMap Map<String, Object> params);
    /**
     * A profile's private videos ("pernik"), decoded as Batch.
     */
    @GET("/private/videos")
    Observable<ApiResponse<Batch>> getVideo(@QueryMap Map<String, Object> params);
}
