// Stand-in for BidMachine rendering's FullScreenAd: a full-screen ad that passes its AdView's
// events on to its Listener.
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

/**
 * Each event goes to the listener only when one is set, and the loaded, shown and closed flags
 * record what happened. A second processAdClosed is ignored, and n and the access$ statics only
 * forward.
 */
public class FullScreenAd {
    /** What a full-screen ad reports. */
    public interface Listener {
        void onAdLoaded(FullScreenAd ad);

        void onAdFailToLoad(FullScreenAd ad, Error error);

        void onAdAppeared(FullScreenAd ad);

        void onAdDisappeared(FullScreenAd ad);

        void onAdShown(FullScreenAd ad);

        void onAdFailToShow(FullScreenAd ad, Error error);

        void onAdClicked(FullScreenAd ad, SystemComponent component);

        void onAdExpired(FullScreenAd ad);

        void onAdClosed(FullScreenAd ad);

        void onPrivacySheetOpen(FullScreenAd ad, PrivacySheetParams params);

        void onBrokenCreativeEvent(FullScreenAd ad, BrokenCreativeEvent event);

        void onViewabilityEvent(FullScreenAd ad, ActionEvent event, io.bidmachine.util.Error error);
    }

    public Listener listener;
    public boolean loaded;
    public boolean shown;
    public boolean closed;

    public FullScreenAd(Listener listener) {
        this.listener = listener;
    }

    /** The ad appeared on screen. */
    public void b() {
        if (listener != null) {
            listener.onAdAppeared(this);
        }
    }

    /** The ad left the screen. */
    public void c() {
        if (listener != null) {
            listener.onAdDisappeared(this);
        }
    }

    /** The ad expired. */
    public void d() {
        // Expiry clears loaded, as a failed load does in access$notifyAdFailToLoad.
        loaded = false;
        if (listener != null) {
            listener.onAdExpired(this);
        }
    }

    /** The ad loaded. */
    public void f() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    /** The ad was shown. */
    public void g() {
        shown = true;
        if (listener != null) {
            listener.onAdShown(this);
        }
    }

    public void notifyAdFailToShow(Error error) {
        if (listener != null) {
            listener.onAdFailToShow(this, error);
        }
    }

    public void processAdClosed() {
        if (closed) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    public static void access$notifyAdClicked(FullScreenAd ad, SystemComponent component) {
        if (ad.listener != null) {
            ad.listener.onAdClicked(ad, component);
        }
    }

    public static void access$notifyAdFailToLoad(FullScreenAd ad, Error error) {
        ad.loaded = false;
        if (ad.listener != null) {
            ad.listener.onAdFailToLoad(ad, error);
        }
    }

    public static void access$notifyBrokenCreativeEvent(FullScreenAd ad, BrokenCreativeEvent event) {
        if (ad.listener != null) {
            ad.listener.onBrokenCreativeEvent(ad, event);
        }
    }

    public static void access$notifyPrivacySheetOpen(FullScreenAd ad, PrivacySheetParams params) {
        if (ad.listener != null) {
            ad.listener.onPrivacySheetOpen(ad, params);
        }
    }

    public static void access$notifyViewabilityEvent(FullScreenAd ad, ActionEvent event, io.bidmachine.util.Error error) {
        if (ad.listener != null) {
            ad.listener.onViewabilityEvent(ad, event, error);
        }
    }

    public static void n(FullScreenAd ad, io.bidmachine.util.viewabilitytracker.model.ActionEvent event, io.bidmachine.util.Error error) {
        access$notifyViewabilityEvent(ad, event, error);
    }
}
