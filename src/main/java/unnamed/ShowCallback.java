package unnamed;

/**
 * AdNetworkManager's side of one show: frees the manager for the next show, logs the end and hands
 * the result on to the caller's listener.
 */
public final class ShowCallback extends AdShowCallback {
    public AdNetworkManager manager;
    public AdRequestType requestType;
    public ShowListener listener;

    @Override
    public void onResult(boolean rewarded) {
        AdNetworkManager manager = this.manager;
        manager.showing = false;
        manager.logger.accept("SHOW_END " + this.requestType.name() + " rewarded=" + rewarded);
        this.listener.onResult(rewarded);
    }
}
