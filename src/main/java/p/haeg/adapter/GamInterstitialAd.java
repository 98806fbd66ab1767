/*
 * Mediates an Ad Manager interstitial between the publisher's callbacks and the verifier.
 * getLoadCallback hands out loadListener, whose load event runs onAdLoaded. When there is no
 * holder or the SDK has a not-verify reason, the ad goes to the publisher unverified. Otherwise
 * the ad is bound to the holder on a background task, and the main thread then forwards the load,
 * installs a paid-event listener and swaps the ad's full-screen callback for
 * GamFullScreenCallback. The publisher's own callback is kept in fullScreenCallback. A block
 * during display becomes a dismiss, and release restores the publisher's callback and clears the
 * references.
 */
package p.haeg.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.gam.interstitial.AHGamInterstitialAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class GamInterstitialAd extends AdMediator<AHGamInterstitialAd> {

    /**
     * Keeps a dismiss from being processed twice; it is reset on each new load and on release.
     */
    public final AtomicBoolean dismissFlag = new AtomicBoolean(false);

    /**
     * The publisher's load callback, taken from the MediationParams listener in bindParams.
     */
    public AdManagerInterstitialAdLoadCallback loadCallback;

    /**
     * The publisher's full-screen callback, read from the ad before it is replaced, so that events
     * can still be forwarded to it.
     */
    public FullScreenContentCallback fullScreenCallback;

    /**
     * Optional listener told of blocks; only the two-argument constructor sets it.
     */
    public AdBlockListener eventListener;

    /**
     * At most one wrapper is held at a time, because createPendingJob releases the previous one
     * first.
     */
    public PaidEventListener pendingJob = null;

    public AdManagerInterstitialAdLoadCallback loadListener = new AdManagerInterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
            onNewAdLoaded();
            GamInterstitialAd.this.onAdLoaded(interstitialAd);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // A load failure goes straight to the publisher; no verification state is touched.
            if (loadCallback != null) {
                loadCallback.onAdFailedToLoad(loadAdError);
            }
        }
    };
    /**
     * Installed on the ad by attachCallbacks in place of the publisher's callback.
     */
    public FullScreenContentCallback fullScreenListener = new GamFullScreenCallback(this);


    public GamInterstitialAd(@NonNull MediationParams adHolder, AdBlockListener adBlockListener) {
        super(adHolder);
        this.eventListener = adBlockListener;
        // bindParams reads the listener and calls initialize, so both constructors do both after
        // super.
        bindParams(adHolder);
    }

    public GamInterstitialAd(@NonNull MediationParams adHolder) {
        super(adHolder);
        bindParams(adHolder);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void attachCallbacks() {
        // Does nothing while no ad is bound to the holder.
        if (adObjectRef.get() != null && adObjectRef.get().getGamInterstitialAd() != null) {
            adObjectRef.get().getGamInterstitialAd().setFullScreenContentCallback(fullScreenListener);
        }
    }

    private void onAdDismissed() {
        // A block goes through the same dismiss path as a user dismiss, so dismissFlag keeps it
        // from being handled twice.
        fullScreenListener.onAdDismissedFullScreenContent();
    }

    private void onAdLoadedInternal(AdManagerInterstitialAd interstitialAd) {
        if (loadCallback != null) {
            // notifyAdLoaded runs only when a publisher callback exists.
            loadCallback.onAdLoaded(interstitialAd);
            notifyAdLoaded();
        }
        // The paid-event listener and the callback swap are set up even when there is no publisher
        // callback.
        createPendingJob(interstitialAd);
        updateFullScreenCallback(interstitialAd);
    }


    public final void releasePendingJob() {
        if (pendingJob != null) {
            pendingJob.release();
            pendingJob = null;
        }
    }

    @NonNull
    public MediatorExtraData createAdInfo(AHGamInterstitialAd adObject, String sessionId, Object mediaLoader) {
        InterstitialAd gamInterstitialAd = adObject.getGamInterstitialAd();
        if (gamInterstitialAd != null) {
            adUnitId = gamInterstitialAd.getAdUnitId();
        }
        return new MediatorExtraData(
                AdSdk.GAM,
                gamInterstitialAd,
                AdFormat.INTERSTITIAL,
                adUnitId
        );
    }

    public final void bindParams(@NonNull MediationParams adHolder) {
        // The listener must be an AdManagerInterstitialAdLoadCallback, or the cast throws.
        loadCallback = (AdManagerInterstitialAdLoadCallback) adHolder.getAdListener();
        initialize();
    }

    @Override
    public void registerBlockingEvent() {
        // A block during display is handled as a dismiss, because dismissOnBlock calls onAdDismissed.
        eventBusParams.add(new EventBusParams<Boolean>(AdEventType.ON_AD_BLOCKING_ON_DISPLAY, this::dismissOnBlock));
    }

    @Nullable
    @Override
    public Object getLoadCallback() {
        // Returns the wrapper rather than the publisher's callback, so every load passes through
        // onAdLoaded; after release it is null.
        return loadListener;
    }

    public final void createPendingJob(AdManagerInterstitialAd interstitialAd) {
        releasePendingJob();
        // Reads and replaces the ad's paid event listener
        PaidEventListener paidEventListener = new PaidEventListener(
                interstitialAd::getOnPaidEventListener,
                (listener) -> {
                    interstitialAd.setOnPaidEventListener(listener);
                    return Unit.INSTANCE;
                },
                coroutineScope, eventBus, null
        );
        this.pendingJob = paidEventListener;
    }

    @Override
    public void onAdLoaded(@Nullable Object loadedAd) {
        // Resetting the flag lets the newly loaded ad be dismissed again.
        dismissFlag.set(false);
        mediationReporter.clearData();
        // The cast throws if the load delivers an object of another type.
        AdManagerInterstitialAd interstitialAd = (AdManagerInterstitialAd) loadedAd;

        DirectMediationAdNotVerifyReason notVerifyReason = SdkController.INSTANCE.getNotVerifyReason();

        // With no holder, or when the SDK gives a not-verify reason, the ad goes to the publisher
        // unverified and unbound, and a not-verify reason is reported.
        if (adObjectRef == null || adObjectRef.get() == null || notVerifyReason != null) {
            // Runs on the main thread; the publisher is told of the load before the not-verify
            // report is made.
            ClassChecker.postOnMainThread(() -> {
                if (loadCallback != null) {
                    loadCallback.onAdLoaded(interstitialAd);
                }
                reportAnalyticsBlockedAd(
                        interstitialAd,
                        notVerifyReason
                );
            });
            return;
        }

        // Binding runs on a background executor; the result callback then posts onAdLoadedInternal
        // to the main thread, so the publisher sees the load only after binding finishes.
        BackgroundExecutor.getInstance().execute(
                new BackgroundTask(() -> {
                    bindLoadedAd(interstitialAd);
                }),
                (result) -> reportAdEvent(interstitialAd, result)
        );
    }

    @Override
    public void release() {
        // The publisher's callback is put back only when a verifier listener exists, because only
        // then did updateFullScreenCallback replace it.
        if (adObjectRef.get() != null && adObjectRef.get().getGamInterstitialAd() != null && adEventListener != null) {
            adObjectRef.get().getGamInterstitialAd().setFullScreenContentCallback(fullScreenCallback);
        }
        this.fullScreenCallback = null;
        this.loadListener = null;
        this.fullScreenListener = null;
        this.dismissFlag.set(false);
        // super.release runs after the local callbacks are cleared; the load callback, the block
        // listener and the paid job are dropped after it.
        super.release();
        loadCallback = null;
        eventListener = null;
        releasePendingJob();
    }

    public void bindLoadedAd(AdManagerInterstitialAd interstitialAd) {
        if (adObjectRef != null && adObjectRef.get() != null) {
            adObjectRef.get().setInterstitialAd(interstitialAd);
            String mediationAdapterClassName;
            // Without response info, the adapter name falls back to the lower-case SDK name.
            if (interstitialAd.getResponseInfo() != null) {
                mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            } else {
                mediationAdapterClassName = AdSdk.GAM.getLowerCaseName();
            }

            // Built after setInterstitialAd, so the extra data carries the new ad and its unit id.
            MediatorExtraData extraData = createAdInfo(adObjectRef.get(), null, null);
            AdResponseReporter.reportResponseInfo(
                    interstitialAd.getResponseInfo(),
                    extraData
            );
            AdResponseReporter.reportAdapterName(
                    interstitialAd,
                    extraData,
                    mediationAdapterClassName
            );
            updateAdInfo(adObjectRef.get().getGamInterstitialAd(), extraData, mediationAdapterClassName);
            // adEventListener is assigned inside the condition, and only when verification is not
            // skipped; a null result means updateFullScreenCallback will not swap the callback.
            if (!isVerificationSkipped(adVerifier, AdFormat.INTERSTITIAL) && (adEventListener = adVerifier.createEventListener()) != null) {
                adVerifier.getAdData();
            }
        }
    }

    private void reportAnalyticsBlockedAd(
            AdManagerInterstitialAd interstitialAd,
            DirectMediationAdNotVerifyReason notVerifyReason
    ) {
        // A report needs a publisher callback, a reason and a reporter; the unit id is empty when
        // no ad was delivered.
        if (loadCallback != null && notVerifyReason != null && mediationReporter != null)
            mediationReporter.reportNotVerified(
                    adObjectRef != null ? adObjectRef.get() : null,
                    AdFormat.INTERSTITIAL,
                    AdSdk.NONE,
                    interstitialAd != null ? interstitialAd.getAdUnitId() : "",
                    notVerifyReason,
                    ahListener
            );
    }

    private void reportAdEvent(AdManagerInterstitialAd interstitialAd, Object result) {
        // result is ignored, so the load is forwarded whenever the binding task completes.
        ClassChecker.postOnMainThread(() -> {
            onAdLoadedInternal(interstitialAd);
        });
    }

    public final void updateFullScreenCallback(AdManagerInterstitialAd interstitialAd) {
        if (interstitialAd != null) {
            // The callback is swapped only when the verifier has a listener; otherwise the
            // publisher's callback stays on the ad.
            if (adEventListener != null) {
                fullScreenCallback = interstitialAd.getFullScreenContentCallback();
                attachCallbacks();
            }
        }
    }

    /**
     * Dismisses the ad. Exceptions are logged and swallowed, so the event
     * bus always gets Unit.
     */
    public final Unit dismissOnBlock(boolean active) {
        try {
            ClassChecker.runOnMainThread(() -> {
                onAdDismissed();
            });
        } catch (Exception exception) {
            ErrorLogger.INSTANCE.log(exception);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onAdBlocked(AdBlockReason[] reasons) {
        // The base class handles the block before the optional listener is told.
        super.onAdBlocked(reasons);
        if (eventListener != null) {
            eventListener.onAdBlocked(reasons);
        }
    }

}
