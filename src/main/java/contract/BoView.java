/*
 * A screen that runs several requests tells their results apart by the tag handed back with
 * onSuccess.
 */
package contract;

import autodispose2.AutoDisposeConverter;

import mvp.MvpView;
import response.ApiResponse;

/**
 * What ApiPresenter tells a screen: loading, a successful result under its tag, a failure and a
 * transport error. bindAutoDispose ties each request to the screen's lifecycle.
 */
public interface BoView extends MvpView {
    void showLoading();

    void hideLoading();

    void onSuccess(ApiResponse response, String tag);

    void onFail(String message);

    void showError(String message);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
