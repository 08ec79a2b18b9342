package app.network;

import io.reactivex.rxjava3.core.o_2;

import java.util.Map;

import model.Balance;
import app.model.CallInfo;
import app.model.CallSignal;
import app.model.ArticleBatch;
import app.model.ArticlePage;
import app.model.ContactInfo;
import model.EventResult;
import model.FlagCatalog;
import app.model.GiftListResponse;
import app.model.Invoice;
import model.ProfileDetail;
import app.model.ProfileList;
import model.ProfileSummary;
import app.model.Result;
import model.SearchResults;
import model.SessionInfo;
import app.model.Settings2;
import app.model.Shipment;
import app.model.Tree;
import model.UserDetails;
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
 */
public interface ApiService {
    /**
     * With a raw ApiResponse, the payload type is left undeclared.
     */
    @POST("/wee/plica/luik/hospital")
    o_2<ApiResponse> postLogin(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/falange/tinstone")
    o_2<ApiResponse<Tree>> postCheckIn(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/nice/loup")
    o_2<ApiResponse<SearchResults>> postSearchResults(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/olga/haybag/forceps/thrummy")
    o_2<ApiResponse<Object>> postFeedbackDraft(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/stonker/passe/armoire")
    o_2<ApiResponse> postSocialLink(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/papule/darksome")
    o_2<ApiResponse<Object>> postProfileDraft(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @GET("/dhole/inmate")
    o_2<ApiResponse> fetchTagList(@QueryMap Map<String, Object> params);
    @POST("/dipteran/fluf/makeup/tromp/baleful")
    o_2<ApiResponse<Object>> postAttachment(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/eikon/preterit/stringy")
    o_2<ApiResponse<ContactInfo>> postQueryResults(@QueryMap Map<String, Object> params, @Body Object hashMap);
    /**
     * This is sent as a POST, although it has no body.
     */
    @POST("/lovelace/skating/cio")
    o_2<ApiResponse<Balance>> fetchBalance(@QueryMap Map<String, Object> params);
    @POST("/tremor/santonin")
    o_2<ApiResponse> postDeletion(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @GET("/aarnet/beltane/slithery")
    o_2<ApiResponse> fetchHistory(@QueryMap Map<String, Object> params);
    @POST("/gnosis/touse/celesta")
    o_2<ApiResponse> postSignature(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @GET("/advised/creatrix/stairway")
    o_2<ApiResponse<Result>> fetchWidgetStatus(@QueryMap Map<String, Object> params);
    @GET("/traveler/cando/horsy")
    o_2<ApiResponse<ArticleBatch>> fetchFeedPage(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as ProfileList.
     */
    @POST("/whiffet/tableaux/chthonic")
    o_2<ApiResponse<ProfileList>> submitReport(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/lokoum/izvestia")
    o_2<ApiResponse<EventResult>> postEvent(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @GET("/payslip/glume")
    o_2<ApiResponse<ProfileSummary>> fetchProfileSummary(@QueryMap Map<String, Object> params);
    @GET("/glosseme/taxpayer/virtu")
    o_2<ApiResponse<Settings2>> fetchAccountStatus(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as ProfileDetail.
     */
    @POST("/solitary/canna/chetnik/hornwork")
    o_2<ApiResponse<ProfileDetail>> submitSession(@QueryMap Map<String, Object> params, @Body Object hashMap);
    /**
     * The payload is decoded as Shipment, not FlagCatalog.
     */
    @GET("/ether/medico/jungly")
    o_2<ApiResponse<Shipment>> fetchFlagCatalog(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as GiftListResponse.
     */
    @GET("/forenoon/dogdom")
    o_2<ApiResponse<GiftListResponse>> fetchCountryList(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as Invoice.
     */
    @GET("/iranian/seeper/ladies")
    o_2<ApiResponse<Invoice>> fetchLanguageList(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as UserInfo.
     */
    @GET("/dresser/istria/lawful")
    o_2<ApiResponse<UserInfo>> fetchFilterOptions(@QueryMap Map<String, Object> params);
    @GET("/nocuous/akita/crapoid")
    o_2<ApiResponse> fetchBannerConfig(@QueryMap Map<String, Object> params);
    @GET("/croaker/zho/basha")
    o_2<ApiResponse> fetchSettingsBundle(@QueryMap Map<String, Object> params);
    @POST("/jagatai/mystique")
    o_2<ApiResponse> postDeviceInfo(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @GET("/doughy/hungover/prick")
    o_2<ApiResponse> fetchNotices(@QueryMap Map<String, Object> params);
    @GET("/omission/resid/baculine")
    o_2<ApiResponse> fetchTermsStatus(@QueryMap Map<String, Object> params);
    @GET("/devious/bronze/divinize")
    o_2<ApiResponse<UserDetails>> fetchUserInfo(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as ArticlePage.
     */
    @GET("/demoid/ensile/nizam")
    o_2<ApiResponse<ArticlePage>> fetchNearbyGroups(@QueryMap Map<String, Object> params);
    @GET("/cam/hugeness/unshaved")
    o_2<ApiResponse> fetchTicker(@QueryMap Map<String, Object> params);
    /**
     * The payload is decoded as CallInfo.
     */
    @POST("/being/bode/curb")
    o_2<ApiResponse<CallInfo>> postPurchaseVerification(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/plebs/indrawn/noiseful/waxplant")
    o_2<ApiResponse<SessionInfo>> postAuthToken(@QueryMap Map<String, Object> params, @Body Object hashMap);
    /**
     * This is a POST with query parameters only and no body.
     */
    @POST("/irenicon/solatia/kebbuck")
    o_2<ApiResponse> postPingReceipt(@QueryMap Map<String, Object> params);
    @POST("/parashah/ciborium/discase")
    o_2<ApiResponse> postTelemetry(@QueryMap Map<String, Object> params, @Body Object hashMap);
    /**
     * The payload is decoded as CallSignal.
     */
    @POST("/synectic/anisette/advised")
    o_2<ApiResponse<CallSignal>> postRegistration(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/dace/trapunto/deanery")
    o_2<ApiResponse<Object>> postDeviceLink(@QueryMap Map<String, Object> params, @Body Object hashMap);
    @POST("/kasai/usque/cocotte/palma/illude")
    o_2<ApiResponse> postSyncBatch(@QueryMap Map<String, Object> params, @Body Object hashMap);
    /**
     * The payload is decoded as FlagCatalog.
     */
    @GET("/caffeol/unburied/deionize")
    o_2<ApiResponse<FlagCatalog>> fetchRoomList(@QueryMap Map<String, Object> params);
}
