/*
 * Wraps an AdMob interstitial so the mediation layer sees each load and show event before the
 * publisher does. LoadCallback takes the load result and stores the ad on the owner's ad object.
 * It runs reporting on a background executor, then on the main thread hands the ad to the
 * publisher's load callback, sets up paid-event tracking, captures the publisher's full-screen
 * callback and installs FullScreenCallback in its place. FullScreenCallback sends show, click,
 * impression, failure and dismissal events to the verifier's listener and then to that captured
 * callback. Dismissal can come from the SDK or from the blocking path; both share the adDismissed
 * flag, which is reset on each load and in destroy.
 */
package p.haeg.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class AdMobInterstitial extends AdMediator<AHAdMobInterstitialAd> {

    /**
     * Set true by the first dismissal handled; onAdLoaded and destroy set it back to false so the
     * next ad can be dismissed.
     */
    public final AtomicBoolean adDismissed = new AtomicBoolean(false);
    /**
     * The publisher's own full-screen callback, read off the ad in completeAdLoad before ours
     * replaces it; destroy puts it back on the ad.
     */
    public FullScreenContentCallback fullScreenCallback;
    /**
     * Wrapper around the ad's paid-event listener; clearPendingTask releases the old one before a
     * new ad gets its own.
     */
    public PaidEventListener pendingTask = null;
    public InterstitialAdLoadCallback loadCallback = new LoadCallback(this);
    public FullScreenContentCallback fullScreenListener = new FullScreenCallback(this);
    public InterstitialAdLoadCallback externalLoadCallback;

    public AdMobInterstitial(@NonNull MediationParams params) {
        super(params);
        // The cast requires the publisher's listener to be an InterstitialAdLoadCallback or null;
        // any other type throws ClassCastException here.
        externalLoadCallback = (InterstitialAdLoadCallback) params.getAdListener();
        // Field initializers run right after super(params), so loadCallback and fullScreenListener
        // already exist when initialize runs.
        initialize();
    }

    /**
     * Installed on the AdMob ad by attachCallbacks; each handler notifies the mediation side first
     * and then the captured publisher callback, if any.
     */
    public static class FullScreenCallback extends FullScreenContentCallback {
        public final AdMobInterstitial owner;

        public FullScreenCallback(AdMobInterstitial owner) {
            this.owner = owner;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            // adEventListener is set only in reportLoadedAd when verification is not skipped, so
            // it can be null here.
            if(owner.adEventListener != null) {
                owner.adEventListener.onAdClicked();
            }
            if (owner.fullScreenCallback != null) {
                owner.fullScreenCallback.onAdClicked();
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Dismissal can come from the SDK and from dismissOnBlock; a second call returns here.
            if (owner.adDismissed.get()) {
                return;
            }
            owner.adDismissed.set(true);
            super.onAdDismissedFullScreenContent();
            if(owner.adEventListener != null) {
                owner.adEventListener.onAdClosed();
            }
            // The cleanup is handed to the event bus as a lambda together with the close-related
            // event types, so the publisher's dismissal and the detaching below run inside that
            // lambda rather than right away.
            owner.eventBus.syncEventProcessing(new AdEventType[] {AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION, AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD, AdEventType.ON_AD_BLOCKED, AdEventType.ON_AD_CLOSED}, () -> {
                // Only the publisher notification is posted to the main thread; the detaching
                // below runs wherever the bus runs the lambda.
                ClassChecker.postOnMainThread(() -> {
                    if (owner.fullScreenCallback != null) {
                        owner.fullScreenCallback.onAdDismissedFullScreenContent();
                        // onAdClosed runs only when a publisher callback was captured.
                        owner.onAdClosed();
                    }
                });

                if (owner.adObjectRef.get() != null) {
                    InterstitialAd adMobInterstitialAd = owner.adObjectRef.get().getAdMobInterstitialAd();
                    if (adMobInterstitialAd != null) {
                        // Detaching our callback stops further SDK events reaching this wrapper,
                        // and clearing the stored ad drops the shown interstitial.
                        adMobInterstitialAd.setFullScreenContentCallback(null);
                    }
                }

                if (owner.adObjectRef.get() != null) {
                    owner.adObjectRef.get().setInterstitialAd(null);
                }

                return Unit.INSTANCE;
            });
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            if (owner.fullScreenCallback != null) {
                owner.fullScreenCallback.onAdFailedToShowFullScreenContent(adError);
            }

            if (owner.adObjectRef.get() != null) {
                InterstitialAd adMobInterstitialAd = owner.adObjectRef.get().getAdMobInterstitialAd();
                if (adMobInterstitialAd != null) {
                    adMobInterstitialAd.setFullScreenContentCallback(null);
                }
            }

            if (owner.adObjectRef.get() != null) {
                owner.adObjectRef.get().setInterstitialAd(null);
            }

            // Reported after the publisher is told and the ad is cleared from the ad object.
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

            // The reporter is told on every show, whether or not any listener is present.
            owner.mediationReporter.onFullScreenShown();

            // The verifier's listener needs the verifier's ad data, so both must be present.
            if (owner.adEventListener != null && owner.adVerifier != null) {
                owner.adEventListener.onAdShowed(owner.adVerifier.getAdData());
            }

            if (owner.fullScreenCallback != null) {
                owner.fullScreenCallback.onAdShowedFullScreenContent();
                owner.onAdDisplayed();
            }
        }

    }

    /**
     * Sends a blocking dismissal through the same handler as an SDK dismissal, so the adDismissed
     * check lets only the first one through.
     */
    private void onAdDismissed() {
        fullScreenListener.onAdDismissedFullScreenContent();
    }

    @Override
    public void attachCallbacks() {
        // Our callback goes on only when a verifier listener exists; otherwise the publisher's
        // callback stays on the ad untouched.
        if (adObjectRef.get() != null &&
                adObjectRef.get().getAdMobInterstitialAd()!= null &&
                adEventListener != null) {
            adObjectRef.get().getAdMobInterstitialAd().setFullScreenContentCallback(fullScreenListener);
        }
    }

    public final void clearPendingTask() {
        if (pendingTask != null) {
            pendingTask.release();
            pendingTask = null;
        }
    }

    @Override
    public void registerBlockingEvent() {
        // When display is blocked, the bus calls dismissOnBlock, which dismisses the ad as if closed.
        eventBusParams.add(new EventBusParams<Boolean>(AdEventType.ON_AD_BLOCKING_ON_DISPLAY,
                this::dismissOnBlock));
    }

    /**
     * The loader receives this wrapper, not the publisher's callback; after destroy it is null.
     */
    @Override
    public @Nullable Object getLoadCallback() {
        return loadCallback;
    }

    /**
     * Stands in for the publisher's load callback so a loaded ad can be stored, reported and
     * wrapped before the publisher gets it.
     */
    public static class LoadCallback extends InterstitialAdLoadCallback {

        public final AdMobInterstitial owner;

        public LoadCallback(AdMobInterstitial owner) {
            this.owner = owner;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            // Load failures go straight to the publisher with no reporting.
            if (owner.externalLoadCallback != null) {
                owner.externalLoadCallback.onAdFailedToLoad(adError);
            }
        }

        /**
         * Runs on the background executor; it reports the response and, unless verification is
         * skipped, creates the listener that attachCallbacks later checks.
         */
        private void reportLoadedAd(InterstitialAd interstitialAd) {
            if(owner.adObjectRef == null || owner.adObjectRef.get() == null) {
                return;
            }

            String adResponseString = null;
            // The adapter class name comes from the response info; without an ad the lowercase
            // AdMob name is used.
            if (interstitialAd != null) {
                adResponseString = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            } else {
                adResponseString = AdSdk.ADMOB.getLowerCaseName();
            }

            MediatorExtraData data = owner.createAdInfo(owner.adObjectRef.get(), null,
                    null);

            AdResponseReporter.reportResponseInfo(interstitialAd.getResponseInfo(), data);
            AdResponseReporter.reportAdapterName(interstitialAd, data, adResponseString);
            owner.updateAdInfo(owner.adObjectRef.get().getAdMobInterstitialAd(),
                    data, adResponseString);

            if (!owner.isVerificationSkipped(owner.adVerifier, AdFormat.INTERSTITIAL)) {
                // Setting the listener here, before completeAdLoad runs, is what lets
                // attachCallbacks install FullScreenCallback.
                owner.adEventListener = owner.adVerifier.createEventListener();
                if (owner.adEventListener != null) {
                    owner.adVerifier.getAdData();
                }
            }
        }

        /**
         * Order matters: the publisher's onAdLoaded runs first and may set its own full-screen
         * callback, which the next lines then capture before attachCallbacks replaces it with
         * ours.
         */
        private void completeAdLoad(InterstitialAd interstitialAd) {
            owner.handleLoadedAd(interstitialAd);
            createPaidEventListener(interstitialAd);
            owner.fullScreenCallback = interstitialAd.getFullScreenContentCallback();
            owner.attachCallbacks();
        }

        private void onReportFinished(InterstitialAd interstitialAd, Object result) {
            // The background result is ignored; only the switch back to the main thread matters.
            ClassChecker.postOnMainThread(() -> completeAdLoad(interstitialAd));
        }

        public final void createPaidEventListener(InterstitialAd interstitialAd) {
            owner.clearPendingTask();
            // The getter and setter lambdas let the wrapper read and replace the ad's paid-event
            // listener.
            owner.pendingTask = new PaidEventListener(interstitialAd::getOnPaidEventListener,
                    (OnPaidEventListener listener) -> {
                interstitialAd.setOnPaidEventListener(listener);
                return Unit.INSTANCE;
            }, owner.coroutineScope, owner.eventBus, null);

        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // A new ad starts with a fresh dismissal state.
            owner.onNewAdLoaded();
            owner.adDismissed.set(false);

            DirectMediationAdNotVerifyReason directMediationAdNotVerifyReason = SdkController.INSTANCE.getNotVerifyReason();
            // Without an ad object, or when the SDK gives a not-verify reason, the publisher gets
            // the ad directly: nothing is stored, reported or attached and no paid listener is
            // created.
            if (owner.adObjectRef == null || owner.adObjectRef.get() == null || directMediationAdNotVerifyReason != null) {
                owner.handleLoadedAd(interstitialAd);

                // A missing ad object alone only passes the ad through; the not-verified report
                // needs a reason and a reporter.
                if (directMediationAdNotVerifyReason != null && owner.mediationReporter != null) {
                    owner.mediationReporter.reportNotVerified(
                            owner.adObjectRef != null ? owner.adObjectRef.get() : null,
                            AdFormat.INTERSTITIAL,
                            AdSdk.NONE,
                            interstitialAd.getAdUnitId(),
                            directMediationAdNotVerifyReason,
                            owner.ahListener);
                }
                return;
            }

            // The ad is stored before background reporting so reportLoadedAd and createAdInfo can
            // read it from the ad object.
            owner.adObjectRef.get().setInterstitialAd(interstitialAd);
            BackgroundExecutor.getInstance().execute(
                    new BackgroundTask(() -> reportLoadedAd(interstitialAd)),
                    result -> onReportFinished(interstitialAd, result));

        }

    }

    @NonNull
    @Override
    public MediatorExtraData createAdInfo(AHAdMobInterstitialAd object,
                                          String callOrigin,
                                          Object data) {
        // adUnitId is updated only when the ad exists; otherwise its previous value is kept.
        InterstitialAd interstitialAd = object.getAdMobInterstitialAd();
        if (interstitialAd != null) {
            adUnitId = interstitialAd.getAdUnitId();
        }
        
        return new MediatorExtraData(AdSdk.ADMOB, interstitialAd, AdFormat.INTERSTITIAL, adUnitId);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void destroy() {
        if(adObjectRef.get() != null) {
            InterstitialAd adMobInterstitialAd = adObjectRef.get().getAdMobInterstitialAd();
            // Same condition that attachCallbacks used, so the publisher's callback is restored
            // only when ours was installed.
            if(adMobInterstitialAd != null && adEventListener != null) {
                adMobInterstitialAd.setFullScreenContentCallback(fullScreenCallback);
            }
            adObjectRef.get().releaseResources();
        }

        // Nulling the callbacks makes any later loader or SDK call find no wrapper or publisher
        // callback to forward to.
        fullScreenCallback = null;
        loadCallback = null;
        fullScreenListener = null;
        externalLoadCallback = null;
        adDismissed.set(false);
        clearPendingTask();

        super.destroy();

    }

    /**
     * The publisher is notified only if it passed a load callback.
     */
    public final void handleLoadedAd(@NonNull InterstitialAd interstitialAd) {
        if(externalLoadCallback != null) {
            externalLoadCallback.onAdLoaded(interstitialAd);
            // notifyAdLoaded is skipped too when there is no publisher callback.
            notifyAdLoaded();
        }
    }

    public final Unit dismissOnBlock(boolean isPreBid) {
        // Exceptions from the main-thread dispatch are logged, not rethrown, and Unit is returned
        // either way.
        try {
            ClassChecker.runOnMainThread(() -> onAdDismissed());
        } catch (Exception x) {
            ErrorLogger.INSTANCE.log(x);
        }

        return Unit.INSTANCE;
    }
}
