/*
 * Only stores a view reference and has no lifecycle of its own. attach is just another name for
 * attachView, and isViewAttached lets callers skip work after detachView.
 */
package base;

/**
 * Holds the view a presenter reports to, from attachView until detachView.
 */
public class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void attach(V view) {
        attachView(view);
    }
}
