package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The result of one RewardedInterstitialManager rewarded load. Only the latest load of its type
 * counts (isAtLoadCount): a loaded ad is cached with its load time, then onLoaded runs; a failure
 * is logged, then onFailed runs.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedInterstitialManager manager;
    public final AdRequestType type;
    public final int count;
    public final SessionState onLoaded;
    public final SessionState onFailed;

    public RewardedLoadCallback(RewardedInterstitialManager manager, AdRequestType type, int count, SessionState onLoaded, SessionState onFailed) {
        this.manager = manager;
        this.type = type;
        this.count = count;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        RewardedInterstitialManager manager = this.manager;
        if (!RewardedInterstitialManager.isAtLoadCount(manager, this.type, this.count)) {
            return;
        }
        manager.loadedAds.put(this.type, ad);
        manager.loadTimes.put(this.type, SystemClock.elapsedRealtime());
        this.onLoaded.run();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        RewardedInterstitialManager manager = this.manager;
        if (!RewardedInterstitialManager.isAtLoadCount(manager, this.type, this.count)) {
            return;
        }
        manager.callback.accept("ADMOB_LOAD_FAILED " + this.type.name() + " code=" + error.getCode() + " " + error.getMessage());
        this.onFailed.run();
    }
}
