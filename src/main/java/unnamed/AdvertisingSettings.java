package unnamed;

/**
 * The advertising part of the runtime config, as RuntimeConfig.parse builds it. The four limiter
 * values pace the playback interstitial (see RateLimiter); networkOverrides is the placement
 * policy (MultiModeHolder, index 0), null when the config has none.
 */
public final class AdvertisingSettings {
    public final boolean adsEnabled;
    public final boolean rewardedEnabled;
    public final boolean midrollEnabled;
    public final boolean testMode;
    /** AdMob unit of the startup rewarded ad when there is no placement policy. */
    public final String startupPlacementId;
    /** AdMob unit of the interstitials when there is no placement policy. */
    public final String defaultPlacementId;
    public final String rewardedMessage;
    /** after_seconds: playback seconds before the first playback interstitial. */
    public final int limiterPeriod;
    /** warning_seconds: the countdown shown before an interstitial. */
    public final int limiterDelay;
    /** maximum_midrolls: playback interstitials at most. */
    public final int limiterCount;
    /** interval_seconds: playback seconds between two playback interstitials. */
    public final int limiterWindow;
    public final MultiModeHolder networkOverrides;
    /**
     * The config's AdMob application key must match the app's manifest; this holds when ads are on
     * and AdMob is one of the networks in use.
     */
    public final boolean enforceIdentity;

    public AdvertisingSettings(boolean adsEnabled, boolean rewardedEnabled, boolean midrollEnabled, boolean testMode,
            String startupPlacementId, String defaultPlacementId, String rewardedMessage, int limiterPeriod,
            int limiterDelay, int limiterCount, int limiterWindow, MultiModeHolder networkOverrides) {
        this.adsEnabled = adsEnabled;
        this.rewardedEnabled = rewardedEnabled;
        this.midrollEnabled = midrollEnabled;
        this.testMode = testMode;
        this.startupPlacementId = startupPlacementId;
        this.defaultPlacementId = defaultPlacementId;
        this.rewardedMessage = rewardedMessage;
        this.limiterPeriod = limiterPeriod;
        this.limiterDelay = limiterDelay;
        this.limiterCount = limiterCount;
        this.limiterWindow = limiterWindow;
        this.networkOverrides = networkOverrides;
        this.enforceIdentity = adsEnabled && (networkOverrides == null || networkOverrides.isActiveFor(AdNetwork2.ADMOB));
    }
}
