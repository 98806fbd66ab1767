// Stand-in for the TopOn/Hyperbid SDK's rewarded ad. A load fills when the placement id is made of
// letters, digits and '_' and fails with code 2 otherwise; a show of a loaded ad runs displayed, the
// revenue, video started and completed, the reward, hidden. Every result comes on the main looper.
package com.mcsdk.reward.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mcsdk.core.api.MCAdInfo;
import com.mcsdk.core.api.MCAdRevenueListener;
import com.mcsdk.core.api.MCError;
import com.mcsdk.core.api.MCReward;

public class MCRewardedAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private MCRewardedAdListener listener;
    private MCAdRevenueListener revenueListener;
    private MCAdInfo loaded;

    public MCRewardedAd(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void setListener(MCRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MCAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        main.post(() -> {
            if (placementId != null && placementId.matches("\\w+")) {
                loaded = new MCAdInfo("topon_network", placementId, 0.01);
                listener.onAdLoaded(loaded);
            } else {
                listener.onAdLoadFailed(new MCError(2, "Invalid placement id: " + placementId));
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd(Activity activity) {
        MCAdInfo ad = loaded;
        loaded = null;
        main.post(() -> {
            listener.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            listener.onUserRewarded(ad, new MCReward());
            listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        loaded = null;
    }
}
