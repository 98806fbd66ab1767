// Stand-in for BidMachine IAB's MraidInterstitial: a full-screen MRAID ad that keeps its load,
// show and close state and passes its view's events on to its listener. Obfuscated names kept:
// a(i) gives the listener, b(i) leaves the showing state, c(i) is the closed flag; a(error) and
// b(error) report a failed load and show, c() a load, d() a show and b() a close.
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.IabError;

import java.util.concurrent.atomic.AtomicBoolean;

public class MraidInterstitial {
    private final MraidInterstitialListener listener;
    private final AtomicBoolean closed = new AtomicBoolean(false);
    public boolean isShowing;
    public boolean isLoaded;

    public MraidInterstitial(MraidInterstitialListener listener) {
        this.listener = listener;
    }

    public static MraidInterstitialListener a(MraidInterstitial interstitial) {
        return interstitial.listener;
    }

    public static void b(MraidInterstitial interstitial) {
        interstitial.isShowing = false;
    }

    public static AtomicBoolean c(MraidInterstitial interstitial) {
        return interstitial.closed;
    }

    public void a(IabError error) {
        isLoaded = false;
        if (listener != null) {
            listener.onLoadFailed(this, error);
        }
    }

    public void b(IabError error) {
        isLoaded = false;
        if (listener != null) {
            listener.onShowFailed(this, error);
        }
    }

    public void b() {
        isLoaded = false;
        if (listener != null) {
            listener.onClose(this);
        }
    }

    public void c() {
        isLoaded = true;
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    public void d() {
        isShowing = true;
        if (listener != null) {
            listener.onShown(this);
        }
    }
}
