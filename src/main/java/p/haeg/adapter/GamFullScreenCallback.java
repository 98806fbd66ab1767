/*
 * Relays the full-screen events of an Ad Manager interstitial to the verifier's listener and to
 * the publisher's original callback, both held by the owning GamInterstitialAd, and reports
 * display and close to the owner. The owner's dismissFlag ensures a dismiss is processed once per
 * loaded ad. The final close notice and the detaching from the ad wait until the event bus has
 * processed the duration-limit, click-threshold, block and close events. When the SDK has a
 * not-verify reason, a dismiss goes straight to the publisher without that wait. A failure to show
 * detaches this callback and clears the ad from the holder.
 */
package p.haeg.adapter;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;

public class GamFullScreenCallback extends FullScreenContentCallback {


    /**
     * The owner's fields are read on every event, so anything the owner clears in release stops
     * being forwarded.
     */
    public final GamInterstitialAd owner;

    public GamFullScreenCallback(GamInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (owner.adEventListener != null) {
            owner.adEventListener.onAdClicked();
        }
        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onAdClicked();
        }
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // In the not-verified case dismissFlag is neither checked nor set, so every dismiss call
        // is forwarded.
        if (SdkController.INSTANCE.getNotVerifyReason() != null) {
            if (owner.fullScreenCallback != null) {
                owner.fullScreenCallback.onAdDismissedFullScreenContent();
                owner.onAdClosed();
            }
            return;
        } else if (owner.dismissFlag.get()) {
            return;
        }

        // The flag is set before any forwarding, so another dismiss arriving while this one is
        // processed returns early.
        owner.dismissFlag.set(true);
        super.onAdDismissedFullScreenContent();
        if (owner.adEventListener != null) {
            owner.adEventListener.onAdClosed();
        }
        // Forwarding the dismiss and detaching from the ad are passed to syncEventProcessing as
        // releaseCallbacks, together with the limit, block and close events.
        owner.eventBus.syncEventProcessing(new AdEventType[]{
                        AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                        AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                        AdEventType.ON_AD_BLOCKED, AdEventType.ON_AD_CLOSED},
                this::releaseCallbacks
        );
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onAdFailedToShowFullScreenContent(adError);
        }

        // The callback is detached before the ad is cleared, because getGamInterstitialAd reads
        // the same holder that setInterstitialAd(null) empties.
        if (owner.adObjectRef.get() != null && owner.adObjectRef.get().getGamInterstitialAd() != null) {
            owner.adObjectRef.get().getGamInterstitialAd().setFullScreenContentCallback(null);
        }
        if (owner.adObjectRef.get() != null) {
            owner.adObjectRef.get().setInterstitialAd(null);
        }
        owner.onAdDisplayFailed();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onAdImpression();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        owner.mediationReporter.onFullScreenShown();
        if (owner.adEventListener != null) {
            owner.adEventListener.onAdShowed(owner.adVerifier.getAdData());
        }
        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onAdShowedFullScreenContent();
            // onAdDisplayed is reported only when the publisher set a callback, just as
            // notifyDismissed reports a close only under that same condition.
            owner.onAdDisplayed();
        }
    }

    private void notifyDismissed() {
        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onAdDismissedFullScreenContent();
            owner.onAdClosed();
        }
    }

    private Unit releaseCallbacks() {
        // The publisher's dismiss is posted to the main thread while detaching runs on the current
        // thread, so the holder may be cleared before the posted notice runs.
        ClassChecker.postOnMainThread(() -> {
            notifyDismissed();
        });
        if (owner.adObjectRef.get() != null && owner.adObjectRef.get().getGamInterstitialAd() != null) {
            owner.adObjectRef.get().getGamInterstitialAd().setFullScreenContentCallback(null);
        }
        if (owner.adObjectRef.get() != null) {
            owner.adObjectRef.get().setInterstitialAd(null);
        }
        return Unit.INSTANCE;
    }

}
