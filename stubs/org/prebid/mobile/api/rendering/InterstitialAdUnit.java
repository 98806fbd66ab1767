// Stand-in for Prebid Mobile's InterstitialAdUnit, rendered by Prebid itself (no primary ad server
// event handler). A load gets a bid when the config id is not blank and fails with "No bids"
// otherwise; a show runs displayed, closed. Every result comes on the main looper; a bid shows once.
package org.prebid.mobile.api.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse;
import org.prebid.mobile.api.rendering.listeners.InterstitialAdUnitListener;

public class InterstitialAdUnit {
    private final String configId;
    private InterstitialAdUnitListener listener;
    private boolean loaded;

    public InterstitialAdUnit(Context context, String configId) {
        this.configId = configId;
    }

    public void setInterstitialAdUnitListener(InterstitialAdUnitListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd() {
        InterstitialAdUnitListener target = listener;
        boolean bid = configId != null && !configId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = bid;
            if (target == null) {
                return;
            }
            if (bid) {
                target.onAdLoaded(this);
            } else {
                target.onAdFailed(this, new AdException("Prebid", "No bids"));
            }
        });
    }

    public void show() {
        InterstitialAdUnitListener target = listener;
        boolean ready = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (!ready) {
                target.onAdFailed(this, new AdException("Prebid", "The ad is not loaded"));
                return;
            }
            target.onAdDisplayed(this);
            target.onAdClosed(this);
        });
    }

    /** The response of the unit's bid request; none, as the stand-in sends no request. */
    public BidResponse getBidResponse() {
        return null;
    }
}
