package listener;

/**
 * The pull-to-refresh callback under the name ChatActivity uses: a RefreshListener.
 */
public interface RefreshHandler extends RefreshListener {
}
