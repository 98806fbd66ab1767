// Stand-in for the com.drateno.mas SDK's entry point (Yodo1Mas). initMas fails for an empty app id
// and succeeds otherwise; its listener is told on the main looper.
package com.drateno.mas;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.helper.model.Yodo1MasAdBuildConfig;

public class Yodo1Mas {
    public enum AdType {
        Reward,
        Interstitial,
    }

    public interface InitListener {
        void onMasInitSuccessful();

        void onMasInitFailed(Yodo1MasError error);
    }

    private static final Yodo1Mas INSTANCE = new Yodo1Mas();

    private boolean initialized;
    private Yodo1MasAdBuildConfig adBuildConfig;

    public static Yodo1Mas getInstance() {
        return INSTANCE;
    }

    /**
     * Test call (not SDK API): forgets what this process did (initialization, the ads and their
     * listeners), as a new process starts; Robolectric runs every test in the same process.
     */
    public static void reset() {
        INSTANCE.initialized = false;
        INSTANCE.adBuildConfig = null;
        com.drateno.mas.reward.Yodo1MasRewardAd.reset();
        com.drateno.mas.interstitial.Yodo1MasInterstitialAd.reset();
    }

    public void setAdBuildConfig(Yodo1MasAdBuildConfig config) {
        this.adBuildConfig = config;
    }

    public boolean isInit() {
        return initialized;
    }

    public void initMas(Activity activity, String appId, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.trim().isEmpty()) {
                if (listener != null) {
                    listener.onMasInitFailed(new Yodo1MasError(-400000, "The app id is illegal"));
                }
                return;
            }
            initialized = true;
            if (listener != null) {
                listener.onMasInitSuccessful();
            }
        });
    }
}
