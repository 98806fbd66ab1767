/*
 * Passes the show events of a GAM full-screen ad straight to a BidMachine present listener, with
 * one listener call per callback.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

/** Hands the show events of a GAM full-screen ad on to a BidMachine present listener. */
public final class PresentCallback extends FullScreenContentCallback {
    public final InternalFullscreenAdPresentListener listener;
    public final int kind;

    public PresentCallback(InternalFullscreenAdPresentListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.onAdShown();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // The listener takes a BMError, so the GAM error is rebuilt from its code and message.
        listener.onAdShowFailed(new BMError(error.getCode(), error.getMessage()));
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A dismissal reaches the listener as a close.
        listener.onAdClosed();
    }
}
