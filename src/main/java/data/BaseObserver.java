package data;

import com.dalvivik.chat.other.bean.event.MessageEvent;

import response.ApiResponse;

/**
 * Callback base for every ApiResponse stream. Subclasses override showError and onSuccess, which
 * do nothing by default. Exactly one of the login event, showError or onSuccess runs for each
 * response.
 */
public class BaseObserver<T> extends ga.d_2<ApiResponse<T>> {
    @Override
    public void onNext(ApiResponse<T> respModel) {
        // Codes 103 and 1003 post a "login" MessageEvent only; neither showError nor onSuccess is
        // called for them.
        if (respModel.getCode() == 103 || respModel.getCode() == 1003) {
            cb.c_2.c().l(new MessageEvent("login"));
        } else if (respModel.getData() == null || respModel.getCode() != 0) {
            showError(respModel.getCode(), respModel.getMessage());
        } else {
            onSuccess(respModel.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every stream failure is reported as code 500, and the message may be null.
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
