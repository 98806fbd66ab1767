package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Base of the ad network adapters whose SDK keeps one ad per format (Appodeal, DRATENO): a load
 * asks the SDK to cache the format and waits for its load report (onLoadResult); a show waits for
 * the SDK's close (finishShow). The SDK listeners reach these methods under several names.
 */
public abstract class AdapterBase implements EventHandler, InterstitialController {
    public Activity activity;
    /** The show in progress; completed is reset when it starts and set when it ends. */
    public AdShowCallback showCallback;
    public boolean completed;
    public boolean rewardEarned;
    /** Loads waiting for the SDK's report: {onLoaded, onFailed} pairs, rewarded and not. */
    public final ArrayList<SessionState[]> rewardedLoads = new ArrayList<>();
    public final ArrayList<SessionState[]> interstitialLoads = new ArrayList<>();

    public AdapterBase(Activity activity) {
        this.activity = activity;
    }

    /** Only the startup ad is a rewarded format; every other placement is an interstitial. */
    public static boolean isRewarded(AdRequestType type) {
        return type == AdRequestType.STARTUP_REWARDED;
    }

    public abstract boolean canShow(AdRequestType type, String placement);

    /** Initializes the SDK; onReady or onFailed runs once it has answered. */
    public abstract void initialize(AdParams onReady, AdParams onFailed);

    public abstract void show(AdRequestType type, String placement, AdShowCallback callback);

    /** Asks the SDK to load the rewarded or the interstitial format. */
    public abstract void cache(boolean rewarded);

    @Override
    public boolean isSessionAllowed(AdRequestType type, String key) {
        return canShow(type, key);
    }

    @Override
    public void onSessionAcquired(AdRequestType type, String key, SessionState onLoaded, SessionState onFailed) {
        if (this.activity == null) {
            return;
        }
        if (canShow(type, key)) {
            onLoaded.run();
            return;
        }
        boolean rewarded = isRewarded(type);
        (rewarded ? this.rewardedLoads : this.interstitialLoads).add(new SessionState[]{onLoaded, onFailed});
        cache(rewarded);
    }

    @Override
    public void onSessionError(AdRequestType type, String key, AdShowCallback callback) {
        show(type, key, callback);
    }

    @Override
    public void onTrackChanged(AdParams onReady, AdParams onFailed) {
        initialize(onReady, onFailed);
    }

    @Override
    public void close() {
        this.activity = null;
        this.showCallback = null;
        this.rewardedLoads.clear();
        this.interstitialLoads.clear();
    }

    /** The SDK's load report for a format: every load waiting for it runs its outcome, in order. */
    @Override
    public void onLoadResult(boolean rewarded, boolean loaded) {
        ArrayList<SessionState[]> waiting = rewarded ? this.rewardedLoads : this.interstitialLoads;
        ArrayList<SessionState[]> pending = new ArrayList<>(waiting);
        waiting.clear();
        for (SessionState[] outcome : pending) {
            outcome[loaded ? 0 : 1].run();
        }
    }

    @Override
    public void onAdFinished() {
        finishShow();
    }

    /** Ends the show in progress once, telling its callback whether the reward was granted. */
    public void finishShow() {
        AdShowCallback callback = this.showCallback;
        if (callback == null || this.completed) {
            return;
        }
        this.completed = true;
        this.showCallback = null;
        boolean rewarded = this.rewardEarned;
        this.rewardEarned = false;
        callback.onResult(rewarded);
    }

    /** The DRATENO interstitial listener's name for finishShow. */
    public void notifyClosed() {
        finishShow();
    }

    /** The DRATENO rewarded listener's name for onLoadResult. */
    public void onLoadFinished(boolean rewarded, boolean loaded) {
        onLoadResult(rewarded, loaded);
    }

    /** The DRATENO interstitial listener's name for onLoadResult. */
    public void notifyState(boolean rewarded, boolean loaded) {
        onLoadResult(rewarded, loaded);
    }
}
