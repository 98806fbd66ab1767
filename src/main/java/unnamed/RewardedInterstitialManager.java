/*
 * Caches at most one Google Mobile Ads full-screen ad per AdRequestType and shows it when asked.
 * onSessionAcquired runs the cached callback if a fresh ad exists, otherwise bumps the type's load
 * counter and starts a rewarded load for STARTUP_REWARDED or an interstitial load for any other
 * type. onSessionError shows and removes the cached ad. close clears the activity and all three
 * maps, after which onSessionAcquired does nothing and onSessionError reports false.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.EnumMap;
import java.util.function.Consumer;

public final class RewardedInterstitialManager implements EventHandler {
    public final EnumMap loadedAds = new EnumMap<>(AdRequestType.class);
    public final EnumMap loadTimes = new EnumMap<>(AdRequestType.class);
    public final EnumMap loadCounts = new EnumMap<>(AdRequestType.class);
    public Activity activity;
    public final Consumer callback;

    public RewardedInterstitialManager(Activity activity, Consumer callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final boolean isSessionAllowed(AdRequestType type, String adKey) {
        // Ads expire one hour (3600000 ms) after loading; e.g. an ad loaded at elapsedRealtime
        // 1000000 is usable until 4599999.
        Long loadTime = (Long) this.loadTimes.get(type);
        return this.activity != null
                && this.loadedAds.containsKey(type)
                && loadTime != null
                && SystemClock.elapsedRealtime() - loadTime < 3600000;
    }

    @Override
    public final void onSessionAcquired(
            AdRequestType type, String adKey, SessionState onCached, SessionState onLoadFailed) {
        if (this.activity == null) {
            return;
        }
        if (this.isSessionAllowed(type, adKey)) {
            onCached.run();
            return;
        }
        // Starts at 1 for a type never loaded; the new count goes to the load callback, and
        // isAtLoadCount lets it check that it still matches the latest load.
        int count = ((Integer) this.loadCounts.getOrDefault(type, 0)) + 1;
        this.loadCounts.put(type, count);
        if (type == AdRequestType.STARTUP_REWARDED) {
            RewardedAd.load(
                    this.activity,
                    adKey,
                    new AdRequest.Builder().build(),
                    new RewardedLoadCallback(this, type, count, onCached, onLoadFailed));
        } else {
            InterstitialAd.load(
                    this.activity,
                    adKey,
                    new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(this, type, count, onCached, onLoadFailed));
        }
    }

    /**
     * False after close, since activity is then null.
     */
    public static boolean isAtLoadCount(
            RewardedInterstitialManager manager, AdRequestType type, int count) {
        return manager.activity != null
                && ((Integer) manager.loadCounts.getOrDefault(type, 0)) == count;
    }

    @Override
    public final void onSessionError(AdRequestType type, String adKey, AdShowCallback callback) {
        if (!this.isSessionAllowed(type, adKey)) {
            callback.onResult(false);
            return;
        }
        // The ad and its time are removed before showing, so a second call for the same type
        // cannot show it again.
        Object ad = this.loadedAds.remove(type);
        this.loadTimes.remove(type);
        // Both callbacks get the same one-element array, so a value one sets is seen by the other.
        boolean[] rewarded = {false};
        FullScreenCallbackImpl fullScreenCallback =
                new FullScreenCallbackImpl(this, callback, rewarded);
        if (ad instanceof RewardedAd) {
            RewardedAd rewardedAd = (RewardedAd) ad;
            rewardedAd.setFullScreenContentCallback(fullScreenCallback);
            rewardedAd.show(this.activity, new RewardCallbackImpl(rewarded, 0));
            return;
        }

        // Any cached ad that is not a RewardedAd is cast to InterstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        interstitialAd.setFullScreenContentCallback(fullScreenCallback);
        interstitialAd.show(this.activity);
    }

    @Override
    public final void onTrackChanged(AdParams oldTrack, AdParams newTrack) {
        // Reads activity, so it must run before close, which sets activity to null.
        MobileAds.initialize(
                this.activity.getApplicationContext(), new SdkInitListener(0, this, oldTrack));
    }

    @Override
    public final void close() {
        this.activity = null;
        this.loadedAds.clear();
        this.loadTimes.clear();
        this.loadCounts.clear();
    }
}
