package unnamed;

/**
 * Told once when an ad show asked of AdNetworkManager ends: rewarded is true only when a rewarded
 * ad granted its reward. A rejected show reports false at once.
 */
public interface ShowListener {
    void onResult(boolean rewarded);
}
