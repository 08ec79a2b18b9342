/*
 * A one-method callback that receives the container being pulled, so one listener can serve
 * several containers.
 */
package listener;

import refresh.RefreshContainer;

/**
 * Told when the user pulls a RefreshContainer up to load more.
 */
public interface LoadMoreListener {
    void onLoadMore(RefreshContainer refreshLayout);
}
