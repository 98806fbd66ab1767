/*
 * Reacts to the result of one ad-unit load for its AdUnitLoader. Each outcome is reported to the
 * loader as tracked events and a waterfall result, and then the loader is asked to schedule its
 * next step. A failed ad is destroyed, and the next step waits for the unit's sleep time when one
 * is set. A loaded ad enters the loader's shared AdBuffer under the buffer's lock. When the buffer
 * is full for that ad format, the higher-priced ads are kept and the ad pushed out is destroyed.
 */
package unnamed;

import com.explorestack.protobuf.UInt32Value;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.core.Logger;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

public final class AdLoadListener implements InternalLoadListener {
    public final AdUnitLoader owner;

    public AdLoadListener(AdUnitLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoadFailed(InternalAd internalAd, BMError bMError) {
        Waterfall.Configuration.AdUnit adUnit = internalAd.getAdUnit();
        TrackEventType trackEventType = TrackEventType.AdUnitLoadFinish;
        AdUnitLoader loader = this.owner;
        // The load-finish event carries the error, and a separate loss event follows with no error
        // attached.
        loader.trackEvent(trackEventType, adUnit, internalAd, bMError);
        loader.trackEvent(TrackEventType.AdUnitLoss, internalAd.getAdUnit(), internalAd, null);
        loader.addResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_ERROR, null, bMError);
        internalAd.destroy();
        UInt32Value sleepTimeAfter = null;
        if (adUnit.hasSleepTimeAfter()) {
            sleepTimeAfter = adUnit.getSleepTimeAfter();
        }
        // Without a sleep time the delay is 0, and with a sleep time of 500 the loader gets 500L.
        loader.scheduleNext(sleepTimeAfter != null ? (long) sleepTimeAfter.getValue() : 0L);
    }

    @Override
    public final void onAdLoaded(InternalAd internalAd, InternalAdLoadData internalAdLoadData) {
        this.owner.trackEvent(TrackEventType.AdUnitLoadFinish, internalAd.getAdUnit(), internalAd, null);
        this.owner.trackEvent(TrackEventType.AdUnitWin, internalAd.getAdUnit(), internalAd, null);
        this.owner.addResult(internalAd.getAdUnit(), Waterfall.Result.AdUnit.Status.STATUS_SUCCESS, internalAdLoadData, null);
        AdBuffer bufferHolder = this.owner.adBuffer;
        int capacity = this.owner.bufferCapacity;
        // The ad pushed out of a full buffer, if any.
        InternalAd evicted;
        synchronized (bufferHolder.lock) {
            AdsFormat adsFormat = internalAd.getAdsFormat();
            if (bufferHolder.count(adsFormat) >= capacity) {
                evicted = bufferHolder.findCheapest(adsFormat);
                // Example with capacity 2 holding prices 1.0 and 3.0. A new 2.0 ad replaces 1.0,
                // and a new 1.0 ad also replaces it, because only a strictly higher cheapest price
                // keeps the new ad out. A new 0.5 ad is dropped.
                if (evicted == null || evicted.getPrice() > internalAd.getPrice()) {
                    // Full and nothing cheaper to replace: the new ad is not buffered and is
                    // released like an evicted ad.
                    evicted = internalAd;
                } else {
                    Logger.d(bufferHolder.tag, new AdLogMessage(evicted, 0));
                    bufferHolder.remove(evicted);
                    bufferHolder.add(internalAd);
                }
            } else {
                evicted = null;
                bufferHolder.add(internalAd);
            }
        }
        // Tracking and destroying happen after the lock is released, so the buffer is held only
        // for the count, the search and the swap.
        if (evicted != null) {
            this.owner.trackEvent(TrackEventType.AdUnitCheapestDequeued, evicted.getAdUnit(), evicted, null);
            evicted.destroy();
        }
        LoadController controller = this.owner.controller;
        this.owner.scheduleNext(null);
    }
}
