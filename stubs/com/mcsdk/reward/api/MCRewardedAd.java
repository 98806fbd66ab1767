// Stand-in for the TopOn/Hyperbid SDK's rewarded ad. A load fills with the ad that the network set for
// the placement (PLACEMENTS: a driver or test puts it there, as the network's dashboard would) and
// fails with code 2 for a placement with none; a show of a loaded ad runs displayed, the revenue,
// video started and completed, the reward, hidden. Every result comes on the main looper.
package com.mcsdk.reward.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mcsdk.core.api.MCAdInfo;
import com.mcsdk.core.api.MCAdRevenueListener;
import com.mcsdk.core.api.MCError;
import com.mcsdk.core.api.MCReward;

import java.util.HashMap;
import java.util.Map;

public class MCRewardedAd {
    public static final Map<String, MCAdInfo> PLACEMENTS = new HashMap<>();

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
            if (PLACEMENTS.containsKey(placementId)) {
                loaded = PLACEMENTS.get(placementId);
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
