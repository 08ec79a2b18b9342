/*
 * Gives subclasses one helper that subscribes the observer with the work on the io scheduler and
 * the results delivered on the Android main thread, so the observer can update views directly.
 */
package app.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A view model whose requests run on the io scheduler and report on the main thread.
 */
public class BaseViewModel extends ViewModel {
    protected void subscribe(Observable<?> observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
