/*
 * Gives fragments a shared lifecycle. onCreateView inflates the layout from getLayoutId, binds the
 * ButterKnife fields, runs initView and then initViews, and registers the fragment on the default
 * EventBus. onDestroyView unregisters it. Requests passed through bindAutoDispose are disposed at
 * ON_DESTROY, after which onDestroy detaches the presenter when it is a BasePresenter. The
 * presenter field is never assigned in this class, so a subclass must set it.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;

import com.dalvivik.chat.other.bean.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment that shows the layout getLayoutId names, binds its views and hands them to initView
 * and initViews. While its view exists it is on the EventBus, so a subclass's @Subscribe methods
 * receive events and every MessageEvent reaches onRefreshEvent.
 */
public abstract class BaseFragment<P> extends Fragment {
    /**
     * Typed only as P, so onDestroy detaches it only when it is actually a BasePresenter.
     */
    protected P presenter;

    protected abstract int getLayoutId();

    /**
     * Called with the bound view, before initViews. Does nothing unless overridden.
     */
    protected void initView(View view) {
    }

    /**
     * Called with the bound view, after initView. Does nothing unless overridden.
     */
    protected void initViews(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the two hooks, so both can already use the bound fields.
        ButterKnife.bind(this, view);
        initView(view);
        initViews(view);
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated onCreateView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down means no event handler runs against a
        // destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The presenter is detached after ON_DESTROY has disposed the requests bound through
     * bindAutoDispose, so no reply reaches a detached presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).detachView();
        }
    }

    /**
     * Ties a request to this fragment: it is disposed when the fragment reaches ON_DESTROY.
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Events are delivered on the main thread, so onRefreshEvent overrides can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMessageEvent(MessageEvent event) {
        onRefreshEvent(event);
    }

    /**
     * Receives every MessageEvent posted while the view exists. Does nothing unless overridden.
     */
    protected void onRefreshEvent(MessageEvent event) {
    }
}
