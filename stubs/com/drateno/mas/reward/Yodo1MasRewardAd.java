// Stand-in for the com.drateno.mas SDK's rewarded ad: the type its listener receives.
package com.drateno.mas.reward;

public class Yodo1MasRewardAd {
    // The singleton and the members below answer from the SDK's state: loadAd needs Yodo1Mas
    // initialized; showAd of a loaded ad runs opened, earned, closed on the main looper.
    private static final Yodo1MasRewardAd INSTANCE = new Yodo1MasRewardAd();

    public boolean autoDelayIfLoadFail;
    private Yodo1MasRewardAdListener listener;
    private boolean loaded;

    public static Yodo1MasRewardAd getInstance() {
        return INSTANCE;
    }

    /** Test call (not SDK API), made by Yodo1Mas.reset. */
    public static void reset() {
        INSTANCE.autoDelayIfLoadFail = false;
        INSTANCE.listener = null;
        INSTANCE.loaded = false;
    }

    public void setAdListener(Yodo1MasRewardAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(android.app.Activity activity) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            boolean ok = com.drateno.mas.Yodo1Mas.getInstance().isInit();
            loaded |= ok;
            Yodo1MasRewardAdListener target = listener;
            if (target == null) {
                return;
            }
            if (ok) {
                target.onRewardAdLoaded(this);
            } else {
                target.onRewardAdFailedToLoad(this, new com.drateno.mas.error.Yodo1MasError(-500000, "The SDK is not initialized"));
            }
        });
    }

    public void showAd(android.app.Activity activity) {
        showAd(activity, null);
    }

    public void showAd(android.app.Activity activity, String placement) {
        boolean ok = loaded;
        loaded = false;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            Yodo1MasRewardAdListener target = listener;
            if (target == null) {
                return;
            }
            if (!ok) {
                target.onRewardAdFailedToOpen(this, new com.drateno.mas.error.Yodo1MasError(-600200, "No ad is loaded"));
                return;
            }
            target.onRewardAdOpened(this);
            target.onRewardAdEarned(this);
            target.onRewardAdClosed(this);
        });
    }
}
