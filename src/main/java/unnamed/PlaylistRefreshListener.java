package unnamed;

/** Refreshes a playlist of the tracker that adapter's delegate holds. */
public final class PlaylistRefreshListener {
    public final ViewListenerAdapter adapter;

    public PlaylistRefreshListener(ViewListenerAdapter adapter) {
        this.adapter = adapter;
    }
}
