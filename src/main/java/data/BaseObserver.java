/*
 * Turns each ApiResponse into one of three outcomes: a login event, an error callback, or a
 * success callback. Subclasses override showError and onSuccess, and both do nothing by default. A
 * response counts as success only when its code is 0 and its data is non-null.
 */
package data;

import com.dalvivik.chat.other.bean.event.MessageEvent;

import response.ApiResponse;

public class BaseObserver<T> extends io.reactivex.rxjava3.observers.DisposableObserver<ApiResponse<T>> {
    @Override
    public void onNext(ApiResponse<T> respModel) {
        // Codes 103 and 1003 post a "go_login" MessageEvent only; neither showError nor onSuccess is
        // called for them.
        if (respModel.getCode() == 103 || respModel.getCode() == 1003) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("go_login"));
        } else if (respModel.getData() == null || respModel.getCode() != 0) {
            showError(respModel.getCode(), respModel.getMessage());
        } else {
            onSuccess(respModel.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors, such as network failures, reach showError with code 500 and the
        // throwable's message.
        showError(500, e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void showError(int code, String error) {

    }

    public void onSuccess(T t) {

    }

}
