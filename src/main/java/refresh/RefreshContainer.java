/*
 * Wraps the SmartRefreshLayout setters and adapts the library's callbacks so that listeners
 * receive this RefreshContainer. Each setter replaces the previous listener, header or footer.
 */
package refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import listener.LoadMoreListener;
import listener.RefreshHandler;
import listener.RefreshListener;

/**
 * The pull-to-refresh container of the chat and official-message lists: a SmartRefreshLayout under
 * the names those screens call.
 */
public class RefreshContainer extends SmartRefreshLayout {

    /**
     * Only the two-argument constructor exists, so the view can be inflated from XML but not built
     * in code from a context alone.
     */
    public RefreshContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(RefreshHeader header) {
        setRefreshHeader(header);
    }

    public void setFooter(RefreshFooter footer) {
        setRefreshFooter(footer);
    }

    public void setRefreshListener(RefreshListener listener) {
        // The library hands back its own layout interface; the lambda passes this container
        // instead.
        setOnRefreshListener(layout -> listener.onRefresh(this));
    }

    public void setRefreshHandler(RefreshHandler handler) {
        // RefreshHandler is a RefreshListener, so this is the same registration under another
        // type.
        setRefreshListener(handler);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        setOnLoadMoreListener(layout -> listener.onLoadMore(this));
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    /**
     * Shows the header and runs the refresh listener, as a pull would.
     */
    public void startRefresh() {
        autoRefresh();
    }
}
