package app.network;

import io.reactivex.rxjava3.core.o_2;
import io.reactivex.rxjava3.core.t_2;
import io.reactivex.rxjava3.core.u_2;

import mainthread.MainThreadScheduler;
import schedulers.BackgroundScheduler;

public class RxSchedulers {
    /**
     * Subscription work runs on the background scheduler, and results are delivered through the
     * main-thread scheduler.
     */
    public static <T> u_2<T, T> applySchedulers() {
        return new u_2<T, T>() {
            @Override
            public t_2<T> a(o_2<T> upstream) {
                return upstream.subscribeOn(BackgroundScheduler.get()).observeOn(MainThreadScheduler.get());
            }
        };
    }
}
