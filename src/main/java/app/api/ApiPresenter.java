/*
 * Presenter that turns each user action into one network call through an ApiService backed by
 * ApiRepository, then hands the outcome to the attached BoView. Every public method follows the
 * same path: it returns early unless a view is attached, builds a request from the repository,
 * applies RxSchedulers.applySchedulers, passes the stream through the view's bindAutoDispose
 * converter and subscribes an Observer. Each Observer sends its ApiResponse to handleResponse with
 * a fixed action tag and a deliver flag, and sends any thrown error's message to handleError. The
 * tag is the string the view later receives, so it ties each request to its reply. The shared
 * state is the inherited view field, plus the MyApp singleton and UserPrefs, which handleResponse
 * updates after a successful "uInfo" reply.
 */
package app.api;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.MyApp;

import org.greenrobot.eventbus.EventBus;

import prefs.UserPrefs;

import base.BasePresenter;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import response.ApiResponse;

import java.util.Map;

import app.model.GiftRequest;
import app.model.ReportRequest;
import app.model.UserInfo;

import data.ApiRepository;

import app.network.RxSchedulers;

import util.ViewUtils;

import contract.ApiService;
import contract.BoView;

/**
 * Extends BasePresenter with BoView, so view, isViewAttached and the view's showLoading,
 * hideLoading, onSuccess, onFail, showError and bindAutoDispose are what every request path relies
 * on.
 */
public class ApiPresenter extends BasePresenter<BoView> {
    /**
     * Assigned once in the constructor and used by every request method, so all calls share one
     * ApiRepository instance for this presenter's lifetime.
     */
    private ApiService repository;

    /**
     * Builds its own ApiRepository instead of receiving one, so any other ApiService
     * implementation means changing this constructor.
     */
    public ApiPresenter() {
        this.repository = new ApiRepository();
    }

    /**
     * Background call with no spinner and no error reporting; a reply only reaches the view when
     * its code is 0, because the deliver flag passed below is false.
     */
    public void sendAdId(Object data) {
        if (!this.isViewAttached()) return;
        // Each request method repeats this chain: the repository's stream gets the shared
        // schedulers, is converted through the view's bindAutoDispose, and is then subscribed; the
        // conversion reads view, so the attach check above must run first.
        repository.sendAdId(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    // No showLoading here, because this request runs without a visible spinner.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse apiResponse) {
                        // With deliver false, a non-zero code other than 103 or 1003 is dropped
                        // inside handleResponse; a code of 0 reaches view.onSuccess tagged "adId".
                        handleResponse(apiResponse, "adId", false);
                    }

                    // Failures of this call are not passed to handleError, so neither showError
                    // nor the "getInfo" event follows a network error here.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Blocks a user; params go to the repository unchanged, and the reply reaches the view as
     * "block", including failures, because deliver is true.
     */
    public void blockUser(Map<String, Object> params) {
        if (!isViewAttached()) return;
        // Spinner pattern used by most methods below: showLoading on subscribe, then hideLoading
        // in onNext, onError and onComplete.
        repository.block(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    // Shown before any result arrives, so each later callback must hide it on
                    // whichever path the stream ends.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse blockResponse) {
                        view.hideLoading();
                        // hideLoading runs first so the spinner is gone before the view reacts to
                        // success or failure.
                        handleResponse(blockResponse, "block", true);
                    }

                    // handleError decides between showing the message and posting the "getInfo"
                    // event; the spinner is hidden afterwards either way.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    // A stream that emits and then completes calls hideLoading twice, once in
                    // onNext and once here, so the view's hideLoading has to tolerate repeated
                    // calls.
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                });
    }

    /**
     * Fetches the block list quietly, with no spinner, but unlike sendAdId it reports both server
     * failures and thrown errors.
     */
    public void getBlockList() {
        if (!isViewAttached()) return;
        repository.getBlockList()
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse response) {
                        // Tag "blockL" with deliver true, so a non-zero code other than 103 or
                        // 1003 reaches view.onFail with the server message.
                        handleResponse(response, "blockL", true);
                    }

                    // Only handleError runs, because no spinner was shown for this request.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the info identified by params; the result or failure reaches the view tagged "boinfo".
     */
    public void getBoInfo(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.getBoInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse boInfoResponse) {
                        view.hideLoading();
                        // A code-0 reply goes to view.onSuccess, and any other code except 103 and
                        // 1003 goes to view.onFail, because deliver is true.
                        handleResponse(boInfoResponse, "boinfo", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends an action payload with a spinner, but with deliver false a server-side failure code
     * stays silent; only thrown errors surface, through handleError.
     */
    public void callAction(Object data) {
        if (!isViewAttached()) return;
        repository.callAction(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse apiResponse) {
                        view.hideLoading();
                        // Tag "callAction" reaches the view only for code 0.
                        handleResponse(apiResponse, "callAction", false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Loads a chat for the given params; the view receives the reply as "chat" on success or as
     * onFail with the server message.
     */
    public void getChat(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.getChat(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse messagesResponse) {
                        view.hideLoading();
                        // Deliver true, so for example a reply with code 2 leads to
                        // view.onFail(response.getMessage()).
                        handleResponse(messagesResponse, "chat", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Clears messages with a spinner; success is delivered as "clearmsg", but with deliver false a
     * failure code is not shown.
     */
    public void clearMessages(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.clearMessages(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse markReadResponse) {
                        view.hideLoading();
                        // A code other than 0, 103 or 1003 stops in handleResponse without any
                        // view callback.
                        handleResponse(markReadResponse, "clearmsg", false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Deletes the account described by data; the reply is tagged "dAcc" and failures reach
     * view.onFail.
     */
    public void deleteAccount(Object data) {
        if (!isViewAttached()) return;
        repository.deleteAccount(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse deleteResponse) {
                        view.hideLoading();
                        // On code 103 or 1003 the view gets no callback at all; handleResponse
                        // only posts the login event.
                        handleResponse(deleteResponse, "dAcc", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends edited profile fields in data along with params; the outcome reaches the view as
     * "edUInfo".
     */
    public void editUserInfo(Map<String, Object> params, Object data) {
        if (!isViewAttached()) return;
        repository.editUserInfo(params, data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse editResponse) {
                        view.hideLoading();
                        // This tag is not "uInfo", so a successful edit does not refresh
                        // MyApp.account or UserPrefs here; that happens only when getUserInfo
                        // succeeds.
                        handleResponse(editResponse, "edUInfo", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Translation request with no spinner and no error reporting; only a code-0 reply reaches the
     * view, tagged "fanyi".
     */
    public void translate(Object data) {
        if (!isViewAttached()) return;
        repository.translate(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse resp) {
                        // Deliver false, so a failed translation produces no callback; the view
                        // has to cope with a request that never answers.
                        handleResponse(resp, "fanyi", false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls the same repository.getGoods as getGoods but tags the reply "firstCharge", so the view
     * can tell the two results apart.
     */
    public void firstCharge(Map<String, Object> params, Object data) {
        if (!isViewAttached()) return;
        repository.getGoods(params, data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike most methods, this callback checks view for null before showing
                        // the spinner.
                        if (view == null) return;
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse goodsResponse) {
                        if (view != null) view.hideLoading();
                        // handleResponse itself still calls view.onSuccess or view.onFail, which
                        // the null check on the line above does not cover.
                        handleResponse(goodsResponse, "firstCharge", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads moments from followed accounts for the paging or filter values in params; results
     * arrive as "follmv".
     */
    public void getFollowMoments(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.getFollowMoments(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse follmvResponse) {
                        view.hideLoading();
                        // With deliver true, both success and failure codes reach the view under
                        // this request's handling.
                        handleResponse(follmvResponse, "follmv", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Follows a user; params are passed through unchanged and the outcome arrives as "follow" or
     * as onFail.
     */
    public void follow(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.follow(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse followResponse) {
                        view.hideLoading();
                        // A code-0 reply goes to view.onSuccess with tag "follow"; unfollow uses
                        // its own tag, so the view can tell the two apart.
                        handleResponse(followResponse, "follow", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads gifts for the host identified by params; the reply is tagged "getHGift".
     */
    public void getHostGifts(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.getHostGifts(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse hostGiftResponse) {
                        view.hideLoading();
                        // Deliver true, so the view is told about failure codes too.
                        handleResponse(hostGiftResponse, "getHGift", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * A profile's private videos, for the "pernik" in params; the Batch reaches the view as
     * "getVideo".
     */
    public void getVideo(Map<String, Object> params) {
        // Reuses the standard spinner and error flow; only the repository call and the tag differ
        // from the methods around it.
        if (!isViewAttached()) return;
        repository.getVideo(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse videoResponse) {
                        view.hideLoading();
                        // A code-0 reply reaches view.onSuccess; other codes except 103 and 1003
                        // reach view.onFail.
                        handleResponse(videoResponse, "getVideo", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Builds its request from a single id instead of taking caller data, and uses the app-wide
     * params from MyApp.
     */
    public void getOfflineVideo(int videoId) {
        if (!isViewAttached()) return;
        // A GiftRequest is reused as the body, with only its id set from videoId; its other fields
        // keep whatever GiftRequest sets by default.
        GiftRequest request = new GiftRequest();
        request.id = videoId;
        // MyApp.getInstance().getParams() supplies the shared request params, so this call depends
        // on the app singleton being set up.
        repository.getOfflineVideo(MyApp.getInstance().getParams(), request)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse videoResponse) {
                        view.hideLoading();
                        // The reply is tagged "offlineVideo"; reportOfflineVideo later reports on
                        // such videos with its own tag.
                        handleResponse(videoResponse, "offlineVideo", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the gift catalogue described by data; the reply is tagged "gifts".
     */
    public void getGifts(Object data) {
        if (!isViewAttached()) return;
        repository.getGifts(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse giftsResponse) {
                        view.hideLoading();
                        // Deliver true: a code other than 0, 103 or 1003 reaches view.onFail with
                        // the server's message.
                        handleResponse(giftsResponse, "gifts", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads purchasable goods; firstCharge calls the same repository method with a different tag.
     */
    public void getGoods(Map<String, Object> params, Object data) {
        if (!isViewAttached()) return;
        repository.getGoods(params, data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse responseData) {
                        view.hideLoading();
                        // The view receives "goods" here and "firstCharge" from the other caller,
                        // even though both hit the same endpoint.
                        handleResponse(responseData, "goods", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads earlier messages for the conversation and page given in params.
     */
    public void getHistoryMessages(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.getHistoryMessages(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse historyResponse) {
                        view.hideLoading();
                        // The tag is passed exactly as spelled, "histroyMsg", and the view has to
                        // match this spelling to recognise the reply.
                        handleResponse(historyResponse, "histroyMsg", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Quiet request: no spinner, and thrown errors are ignored; only a code-0 reply reaches the
     * view, tagged "hospital".
     */
    public void getHospital(Object data) {
        if (!isViewAttached()) return;
        repository.getHospital(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse homeResponse) {
                        // Deliver false, so a server failure produces no view callback.
                        handleResponse(homeResponse, "hospital", false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads hot moments; unlike the other spinner methods, its callbacks guard against a missing
     * view and suppress exceptions from delivery.
     */
    public void getHotMoments(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.getHotMoments(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse hotmvResponse) {
                        // Any exception thrown by hideLoading, handleResponse or the view's
                        // onSuccess or onFail is caught and ignored, so the stream is not
                        // terminated by a failing view callback.
                        try {
                            view.hideLoading();
                            handleResponse(hotmvResponse, "hotmv", true);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        // Checks view for null before hiding the spinner; handleError on the line
                        // above still uses view without such a check.
                        if (view != null) view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) view.hideLoading();
                    }
                });
    }

    /**
     * Fetches language data quietly; only a code-0 reply reaches the view, tagged "language".
     */
    public void getLanguage(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.getLanguage(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse resp) {
                        // Failures, whether server codes or thrown errors, do not reach the view
                        // from this request.
                        handleResponse(resp, "language", false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends login credentials in data, with params, and records an analytics event first.
     */
    public void login(Map<String, Object> params, Object data) {
        // The event is built and tracked before the attach check, so it is recorded even when no
        // login request is sent.
        AdjustEvent adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
        Adjust.trackEvent(adjustEvent);
        // From here on the flow matches the other spinner methods.
        if (!isViewAttached()) return;
        repository.login(params, data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse loginResponse) {
                        view.hideLoading();
                        handleResponse(loginResponse, "login", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Logs out on the server; the reply is tagged "logout", and failures reach view.onFail.
     */
    public void logout() {
        if (!isViewAttached()) return;
        repository.logout()
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse apiResponse) {
                        view.hideLoading();
                        // Local session state such as UserPrefs is not cleared here;
                        // handleResponse only passes the reply to the view.
                        handleResponse(apiResponse, "logout", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Loads the newest moments for the given params, tagged "newmv".
     */
    public void getNewMoments(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.getNewMoments(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse newmvResponse) {
                        view.hideLoading();
                        // Deliver true, so failure codes are shown through view.onFail.
                        handleResponse(newmvResponse, "newmv", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads official messages, which need no caller input; the reply is tagged "officamsg".
     */
    public void getOfficialMessages() {
        if (!isViewAttached()) return;
        repository.getOfficialMessages()
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse officialResponse) {
                        view.hideLoading();
                        // A code-0 reply goes to view.onSuccess; other codes except 103 and 1003
                        // go to view.onFail.
                        handleResponse(officialResponse, "officamsg", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Builds and sends a report for a viewed video, with no spinner; errors thrown by the stream
     * are ignored.
     */
    public void reportOfflineVideo(String session, String msgId, int videoId, int duration) {
        if (!isViewAttached()) return;
        ReportRequest report = new ReportRequest();
        // A random 24-character requestId gives each report its own identifier; two calls with the
        // same arguments still send different ids.
        report.requestId = ViewUtils.randomString(24);
        report.sessionId = session;
        report.messageId = msgId;
        report.videoId = videoId;
        report.duration = duration;
        // status, type and source are always sent as 0, 4 and 0; only the session, message, video
        // id and duration come from the caller.
        report.status = 0;
        report.type = 4;
        report.source = 0;
        // Uses the same app-wide params from MyApp as getOfflineVideo.
        repository.reportOfflineVideo(MyApp.getInstance().getParams(), report)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse reportResponse) {
                        // Deliver is true here, so a failure code still reaches view.onFail even
                        // though thrown errors are dropped.
                        handleResponse(reportResponse, "offlineVideoReport", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads ranking data for params and data; the reply is tagged "paihang".
     */
    public void getRanking(Map<String, Object> params, Object data) {
        if (!isViewAttached()) return;
        repository.getRanking(params, data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse rankingResponse) {
                        view.hideLoading();
                        // Both success and failure codes reach the view.
                        handleResponse(rankingResponse, "paihang", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Starts a payment; orderId is kept by the anonymous Observer so it can be attached to the
     * reply.
     */
    public void pay(Map<String, Object> params, Object data, final String orderId) {
        if (!isViewAttached()) return;
        repository.pay(params, data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse payResponse) {
                        view.hideLoading();
                        // The order id is set on the response before delivery, so the view's
                        // onSuccess for "pays" can read it; on onError the id is not passed to the
                        // view.
                        payResponse.setOrderId(orderId);
                        handleResponse(payResponse, "pays", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }


    /**
     * Loads configuration with a spinner; with deliver false, a failure code is not shown, while
     * thrown errors still go through handleError.
     */
    public void getConfig() {
        if (!isViewAttached()) return;
        repository.getConfig()
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse configResponse) {
                        view.hideLoading();
                        // A code-0 reply reaches the view tagged "peizhi".
                        handleResponse(configResponse, "peizhi", false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Sends a report built from params; the reply is tagged "report".
     */
    public void report(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.report(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse reportResponse) {
                        view.hideLoading();
                        // Deliver true, so the view sees failure messages as well.
                        handleResponse(reportResponse, "report", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Requests a call; handleResponse treats this tag specially when the code is non-zero.
     */
    public void requestCall(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.requestCall(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse callResponse) {
                        view.hideLoading();
                        // Code 1 becomes view.onFail("noGold"); any other non-zero code except 103
                        // and 1003 becomes view.onFail with the server message.
                        handleResponse(callResponse, "reqCall", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends a gift described by data; the reply is tagged "sendGift".
     */
    public void sendGift(Object data) {
        if (!isViewAttached()) return;
        repository.sendGift(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse giftResponse) {
                        view.hideLoading();
                        // Failure codes reach view.onFail because deliver is true.
                        handleResponse(giftResponse, "sendGift", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }


    /**
     * Sends a chat message; the reply is tagged "sendMsg".
     */
    public void sendMessage(Object data) {
        if (!isViewAttached()) return;
        repository.sendMessage(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse sendmsgResponse) {
                        view.hideLoading();
                        // A spinner wraps each send, since onSubscribe above shows it for every
                        // message.
                        handleResponse(sendmsgResponse, "sendMsg", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same flow as sendMessage but through repository.sendBoMessage, tagged "sendmsgBo" so the
     * view can tell the two apart.
     */
    public void sendBoMessage(Object data) {
        if (!isViewAttached()) return;
        repository.sendBoMessage(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse sendmsgResponse) {
                        view.hideLoading();
                        // Deliver true, so failure codes reach view.onFail.
                        handleResponse(sendmsgResponse, "sendmsgBo", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the current user's profile; on success handleResponse stores it instead of calling
     * view.onSuccess.
     */
    public void getUserInfo(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.getUserInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse infoResponse) {
                        view.hideLoading();
                        // For "uInfo" with code 0, the UserInfo is written to MyApp.account and
                        // UserPrefs and a "uInfo" event is posted; the view gets no onSuccess
                        // call.
                        handleResponse(infoResponse, "uInfo", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The null check comes before toLowerCase; matching is case-insensitive,
                        // so a message such as "Bad JSON" contains "json" and takes the first
                        // branch.
                        if (e.getMessage() != null && (e.getMessage().toLowerCase().contains("json") ||
                                e.getMessage().toLowerCase().contains("data"))) {
                            // Here a json or data message sends the user to login, whereas
                            // handleError would post "getInfo" for the same message.
                            EventBus.getDefault().post(new MessageEvent("go_login"));
                        } else {
                            handleError(e.getMessage());
                        }
                        // Runs after either branch, so the spinner is hidden whichever branch ran.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Unfollows a user; the reply is tagged "unfollow".
     */
    public void unfollow(Map<String, Object> params) {
        if (!isViewAttached()) return;
        repository.unfollow(params)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse unfollowResponse) {
                        view.hideLoading();
                        // Deliver true, so a failed unfollow reaches view.onFail.
                        handleResponse(unfollowResponse, "unfollow", true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Routes one reply by its code: 0 means success, 103 and 1003 mean the session is gone,
     * anything else is a failure that the view hears about only for "reqCall" or when
     * needToDeliver is true.
     */
    void handleResponse(ApiResponse response, String actionType, boolean needToDeliver) {
        // responses of the second heartbeat are ignored
        if ("xintiao2".equals(actionType)) return;
        // A null response produces no callback and no event.
        if (response != null) {
            // Only code 0 counts as success.
            if (response.getCode() == 0) {
                // The "uInfo" branch is the only place this presenter changes MyApp.account and
                // UserPrefs.
                if ("uInfo".equals(actionType)) {
                    // The cast assumes the repository returns a UserInfo as data for this request;
                    // a null data value skips the whole update.
                    UserInfo ui = (UserInfo) response.getData();
                    if (ui != null) {
                        MyApp.getInstance().account = ui;
                        // The event is posted before UserPrefs is updated, so a subscriber that
                        // runs during the post would still read the previous token, user id and
                        // avatar.
                        EventBus.getDefault().post(new MessageEvent("uInfo"));
                        UserPrefs.getInstance().setToken(ui.token);
                        UserPrefs.getInstance().setUserId(ui.uid);
                        UserPrefs.getInstance().setAvatar(ui.avatar);
                    }
                } else {
                    // Every other success, including those sent with needToDeliver false, is
                    // passed to the view with its tag.
                    view.onSuccess(response, actionType);
                }
            } else if (response.getCode() == 103 || response.getCode() == 1003) {
                // these codes send the user back to the login screen
                EventBus.getDefault().post(new MessageEvent("go_login"));
            } else {
                // "reqCall" failures are always delivered, whatever needToDeliver says.
                if ("reqCall".equals(actionType)) {
                    // For example, a reqCall reply with code 1 gives onFail("noGold"), while code
                    // 7 gives onFail with the server's message.
                    if (response.getCode() == 1) {
                        view.onFail("noGold");
                    } else {
                        view.onFail(response.getMessage());
                    }
                } else {
                    // For example, clearMessages with code 5 is dropped, while follow with code 5
                    // calls view.onFail.
                    if (needToDeliver) {
                        view.onFail(response.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Shared by every onError that reports errors; it chooses between showing text and posting an
     * event.
     */
    void handleError(String message) {
        // Many exceptions carry no message; the app's own error text stands in for it.
        if (message == null) message = MyApp.getInstance().getString(R.string.error_api);
        // Matching is case-insensitive on substrings, so "Invalid data format" and "JSON parse
        // failed" both post "getInfo" and show nothing to the user.
        if (message.toLowerCase().contains("json") || message.toLowerCase().contains("data")) {
            EventBus.getDefault().post(new MessageEvent("getInfo"));
        } else {
            // All other messages, including the error_api text used when the message was null, are
            // shown through the view.
            view.showError(message);
        }
    }


    /**
     * Sends a heartbeat with a spinner; a code-0 reply goes to the view as "xintiao", and failure
     * codes other than 103 and 1003 are silent.
     */
    public void heartbeat(Object data) {
        if (!isViewAttached()) return;
        repository.heartbeat(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse heartbeatResponse) {
                        view.hideLoading();
                        // Deliver false, so only code 0 reaches view.onSuccess.
                        handleResponse(heartbeatResponse, "xintiao", false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Second heartbeat variant; its reply never reaches the view, but the spinner and handleError
     * still run.
     */
    public void heartbeatV2(Object data) {
        if (!isViewAttached()) return;
        repository.heartbeatV2(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse response) {
                        view.hideLoading();
                        // handleResponse returns at once for this tag, so even codes 103 and 1003
                        // do not post the login event.
                        handleResponse(response, "xintiao2", false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        if (view != null) view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }


    /**
     * Verifies a purchase on the server, then logs a purchase event from the pending product kept
     * in MyApp.
     */
    public void verifyPurchase(Object data) {
        if (!isViewAttached()) return;
        repository.verifyPurchase(data)
                .compose(RxSchedulers.applySchedulers())
                .to(view.bindAutoDispose())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse responseData) {
                        view.hideLoading();
                        // The server result is handled first, and the analytics event below
                        // follows.
                        handleResponse(responseData, "yanzP", true);
                        // The event is logged whenever pendingPurchase is set, whatever code the
                        // server returned.
                        if (MyApp.getInstance().pendingPurchase != null) {
                            try {
                                // log the purchase as an app event; the price is stored in micros
                                Bundle params = new Bundle();
                                params.putString("fb_currency", MyApp.getInstance().pendingPurchase.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                                // For example, 4990000 micros / 1000000f gives 4.99 as the summed
                                // value.
                                params.putFloat("_valueToSum", MyApp.getInstance().pendingPurchase.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000f);
                                // The order id is added only when MyApp.purchase is set; otherwise
                                // the event carries currency and value alone.
                                if (MyApp.getInstance().purchase != null)  params.putString("fb_order_id", MyApp.getInstance().purchase.getOrderId());
                                // Everything from reading the offer details to logging sits in the
                                // try, so a null from getOneTimePurchaseOfferDetails or any other
                                // exception skips the event without affecting the reply already
                                // delivered.
                                AppEventsLogger.newLogger(MyApp.getInstance()).logEvent("fb_mobile_purchase", params);
                            } catch (Exception ex) {
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

}
