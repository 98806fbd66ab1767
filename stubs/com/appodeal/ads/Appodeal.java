// Stand-in for Appodeal's public API (com.appodeal.ads.Appodeal), for the interstitial (3) and
// rewarded video (128) ad types. Initialization fails without an app key; a cache loads the asked
// types once initialized with a key, else reports a failed load; a show of a loaded type runs the
// SDK's callback sequence (shown, finished with the reward for rewarded video, closed). Callbacks
// come on the main looper.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;

import java.util.Collections;
import java.util.List;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int REWARDED_VIDEO = 128;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static boolean testing;
    private static int autoCacheTypes = INTERSTITIAL | REWARDED_VIDEO;
    private static int initializedTypes;
    private static boolean interstitialLoaded;
    private static boolean rewardedLoaded;

    private Appodeal() {
    }

    /**
     * Test call (not SDK API): forgets what this process did (callbacks, initialization, loaded
     * ads), as a new process starts; Robolectric runs every test in the same process.
     */
    public static void reset() {
        interstitialCallbacks = null;
        rewardedVideoCallbacks = null;
        testing = false;
        autoCacheTypes = INTERSTITIAL | REWARDED_VIDEO;
        initializedTypes = 0;
        interstitialLoaded = false;
        rewardedLoaded = false;
    }

    public static void setTesting(boolean enabled) {
        testing = enabled;
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
        autoCacheTypes = autoCache ? autoCacheTypes | adTypes : autoCacheTypes & ~adTypes;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) {
        MAIN.post(() -> {
            if (appKey == null || appKey.trim().isEmpty()) {
                if (callback != null) {
                    List<ApdInitializationError> errors = Collections.singletonList(new ApdInitializationError("App key is empty"));
                    callback.onInitializationFinished(errors);
                }
                return;
            }
            initializedTypes |= adTypes;
            if (callback != null) {
                callback.onInitializationFinished(Collections.emptyList());
            }
            int auto = adTypes & autoCacheTypes;
            if (auto != 0 && context instanceof Activity) {
                cache((Activity) context, auto);
            }
        });
    }

    public static void cache(Activity activity, int adTypes) {
        MAIN.post(() -> {
            if ((adTypes & INTERSTITIAL) != 0) {
                boolean ok = (initializedTypes & INTERSTITIAL) != 0;
                interstitialLoaded |= ok;
                InterstitialCallbacks callbacks = interstitialCallbacks;
                if (callbacks != null) {
                    if (ok) {
                        callbacks.onInterstitialLoaded(false);
                    } else {
                        callbacks.onInterstitialFailedToLoad();
                    }
                }
            }
            if ((adTypes & REWARDED_VIDEO) != 0) {
                boolean ok = (initializedTypes & REWARDED_VIDEO) != 0;
                rewardedLoaded |= ok;
                RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
                if (callbacks != null) {
                    if (ok) {
                        callbacks.onRewardedVideoLoaded(false);
                    } else {
                        callbacks.onRewardedVideoFailedToLoad();
                    }
                }
            }
        });
    }

    public static boolean isLoaded(int adTypes) {
        return (adTypes & INTERSTITIAL) != 0 && interstitialLoaded || (adTypes & REWARDED_VIDEO) != 0 && rewardedLoaded;
    }

    /** The version of this stand-in. */
    public static String getVersion() {
        return "0.0.0-stand-in";
    }

    public static boolean canShow(int adTypes) {
        return isLoaded(adTypes);
    }

    public static boolean canShow(int adTypes, String placement) {
        return isLoaded(adTypes);
    }

    /** Hides the shown ads of the asked types; this stand-in shows no banners, so none is held. */
    public static void hide(Activity activity, int adTypes) {
    }

    public static boolean show(Activity activity, int adTypes) {
        return show(activity, adTypes, "default");
    }

    /** Shows one loaded ad of the asked type; false when none is loaded. */
    public static boolean show(Activity activity, int adTypes, String placement) {
        if ((adTypes & REWARDED_VIDEO) != 0 && rewardedLoaded) {
            rewardedLoaded = false;
            MAIN.post(() -> {
                RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
                if (callbacks != null) {
                    callbacks.onRewardedVideoShown();
                    callbacks.onRewardedVideoFinished(1.0, "reward");
                    callbacks.onRewardedVideoClosed(true);
                }
            });
            return true;
        }
        if ((adTypes & INTERSTITIAL) != 0 && interstitialLoaded) {
            interstitialLoaded = false;
            MAIN.post(() -> {
                InterstitialCallbacks callbacks = interstitialCallbacks;
                if (callbacks != null) {
                    callbacks.onInterstitialShown();
                    callbacks.onInterstitialClosed();
                }
            });
            return true;
        }
        return false;
    }
}
