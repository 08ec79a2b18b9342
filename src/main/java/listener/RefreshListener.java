/*
 * A one-method callback that receives the container that was pulled, not a library interface.
 */
package listener;

import refresh.RefreshContainer;

/**
 * Told when the user pulls a RefreshContainer down to refresh.
 */
public interface RefreshListener {
    void onRefresh(RefreshContainer refreshLayout);
}
