/*
 * Mediates AdMob rewarded interstitial ads by intercepting the load callback, storing the loaded
 * ad in the ad object held by adObjectRef, and reporting its response info and adapter name from
 * coroutineScope. On the main thread it then passes onAdLoaded to the publisher's listener from
 * mediationParams, wraps the ad's paid-event listener and swaps in its own FullScreenCallback.
 * That callback relays show, click, impression, dismiss and failure events to the verifier's event
 * listener, to internal hooks and to the saved original callback. It clears the ad's callbacks
 * once the ad is dismissed or fails to show, and release drops the saved callback and the
 * paid-event tracker.
 */
package p.haeg.adapter

import android.text.TextUtils
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.mediators.admob.rewardedinterstitial.AHAdmobRewardedInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdMobRewardedInterstitialMediator(
    private val mediationParams: MediationParams,
) : AdMediator<AHAdmobRewardedInterstitialAd>(mediationParams) {

    /**
     * A single instance is kept, so createLoadCallback and getLoadCallback hand out the same
     * object on every call.
     */
    private val loadCallback = LoadCallback()
    private val fullScreenCallback = FullScreenCallback()
    /**
     * Holds the ad's own callback captured after a load, so FullScreenCallback can forward to it;
     * it is null before that and after release.
     */
    private var fullScreenContentCallback: FullScreenContentCallback? = null
    /**
     * Wraps the loaded ad's onPaidEventListener; it is replaced on each load and released before
     * being replaced.
     */
    private var paidEventTracker: PaidEventListener? = null

    init {
        // Kotlin runs initializers in declaration order, so the callback fields above already
        // exist when initialize() runs.
        initialize()
    }

    override fun onReset() = Unit

    override fun createAdInfo(
        view: AHAdmobRewardedInterstitialAd,
        creativeId: String?,
        excludedData: Any?,
    ): MediatorExtraData {
        // The !! below throws if the ad object holds no loaded ad, so this must only run after
        // onAdLoaded has stored one; adUnitId is set as a side effect.
        val rewardedInterstitialAd = view.rewardedInterstitialAd
        adUnitId = rewardedInterstitialAd?.adUnitId
        return MediatorExtraData(
            AdSdk.ADMOB,
            rewardedInterstitialAd!!,
            AdFormat.REWARDED_INTERSTITIAL,
            rewardedInterstitialAd.adUnitId,
        )
    }

    override fun attachCallbacks() {
        // Our callback is installed only when the verifier supplied a listener; otherwise the ad
        // keeps its original callback and FullScreenCallback receives nothing.
        if (adEventListener != null) {
            adObjectRef.get()?.rewardedInterstitialAd?.fullScreenContentCallback = fullScreenCallback
        }
    }

    override fun onDestroyed() {
    }

    override fun createLoadCallback(): RewardedInterstitialAdLoadCallback = getLoadCallback()

    fun clearPaidEventTracker() {
        paidEventTracker?.release()
        paidEventTracker = null
    }

    override fun getLoadCallback(): RewardedInterstitialAdLoadCallback {
        return loadCallback
    }

    fun getFullScreenCallback(): FullScreenContentCallback? {
        return fullScreenContentCallback
    }

    fun setFullScreenCallback(listener: FullScreenContentCallback?) {
        fullScreenContentCallback = listener
    }

    override fun release() {
        // The saved callback is dropped first so no event is forwarded during teardown, and the
        // paid tracker is released after the base release.
        fullScreenContentCallback = null
        super.release()
        clearPaidEventTracker()
    }

    inner class LoadCallback : RewardedInterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedInterstitialAd) {
            // The verification reason is read before onNewAdLoaded() runs. The ad is stored only when
            // the reference is still live and no reason was returned.
            val notVerifyReason = SdkController.getNotVerifyReason()
            onNewAdLoaded()
            if (adObjectRef.get() != null && notVerifyReason == null) {
                adObjectRef.get()?.rewardedInterstitialAd = ad
                // Takes the first adapter response with no error and a non-empty class name, else
                // the lower-case AdMob name; e.g. [failed "A", ok "B"] gives "B", and a list with
                // no usable entry gives the AdMob name.
                val adapterClassName = Ref.ObjectRef<String?>().apply {
                    element = ad.responseInfo.adapterResponses
                        .firstOrNull { it.adError == null && !TextUtils.isEmpty(it.adapterClassName) }
                        ?.adapterClassName
                        ?: AdSdk.ADMOB.getLowerCaseName()
                }

                coroutineScope.launch {
                    // This reads adObjectRef again with !!, so the reference must still be live
                    // when the coroutine runs.
                    val mediatedAd = createAdInfo(adObjectRef.get()!!, null, null)
                    AdResponseReporter.reportResponseInfo(ad.responseInfo, mediatedAd)
                    AdResponseReporter.reportAdapterName(
                        ad,
                        mediatedAd,
                        adapterClassName.element,
                    )
                    // If the publisher's listener is not a RewardedInterstitialAdLoadCallback, the
                    // cast gives null and onAdLoaded is not forwarded.
                    val loadCallback = mediationParams.adListener as? RewardedInterstitialAdLoadCallback
                    updateAdInfo(ad, mediatedAd, adapterClassName.element)

                    // When verification is skipped for this format, none of the main-thread steps
                    // below run, including the publisher's onAdLoaded.
                    if (!isVerificationSkipped(adVerifier, AdFormat.REWARDED_INTERSTITIAL)) {
                        adEventListener = adVerifier?.createEventListener()
                        if (adEventListener != null) {
                            adVerifier?.notifyAdLoaded()
                        }
                        // Publisher callbacks and the callback swap run on the main thread.
                        withContext(Dispatchers.Main) {
                            loadCallback?.onAdLoaded(ad)
                            handleLoadedAd(ad)
                            setLastShown()
                            // The ad's existing callback is saved before attachCallbacks() replaces
                            // it with ours, so ours can forward every event to it.
                            setFullScreenCallback(ad.fullScreenContentCallback)
                            attachCallbacks()
                        }
                    }
                }
            } else {
                // The ad is not stored here, but the publisher still gets it; the not-verified
                // report is sent only when a reason exists, not when the reference alone was gone.
                val loadCallback = mediationParams.adListener as? RewardedInterstitialAdLoadCallback
                loadCallback?.onAdLoaded(ad)
                if (notVerifyReason != null) {
                    mediationReporter.reportNotVerified(
                        adObjectRef.get(),
                        AdFormat.REWARDED_INTERSTITIAL,
                        AdSdk.NONE,
                        ad.adUnitId,
                        notVerifyReason,
                        ahListener,
                    )
                }
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            (mediationParams.adListener as? RewardedInterstitialAdLoadCallback)?.onAdFailedToLoad(loadAdError)
        }

        private fun handleLoadedAd(rewardedInterstitialAd: RewardedInterstitialAd) {
            // The old tracker is released first so only one wrapper sits on the ad's paid
            // listener; the lambdas read and write that listener directly.
            clearPaidEventTracker()
            paidEventTracker =
                PaidEventListener(
                    { rewardedInterstitialAd.onPaidEventListener },
                    { rewardedInterstitialAd.onPaidEventListener = it },
                    coroutineScope,
                    eventBus,
                )
        }
    }

    inner class FullScreenCallback : FullScreenContentCallback() {
        /**
         * Each event goes to the verifier's listener first and then to the original callback.
         */
        override fun onAdClicked() {
            super.onAdClicked()
            adEventListener?.onAdClicked()
            fullScreenContentCallback?.onAdClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            adEventListener?.onAdClosed()
            eventBus.syncEventProcessing(
                arrayOf(
                    AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                    AdEventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                    AdEventType.ON_AD_BLOCKED,
                    AdEventType.ON_AD_CLOSED,
                ),
            ) {
                // The posted task reads getFullScreenCallback() when it runs, so a release before
                // then skips the original dismissal callback, while clearAdCallbacks runs at once.
                onNewAdLoaded()
                ClassChecker.postOnMainThread {
                    getFullScreenCallback()?.onAdDismissedFullScreenContent()
                    onAdClosed()
                }
                clearAdCallbacks()
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            // The original callback hears of the failure before the ad's callbacks are cleared and
            // onAdDisplayFailed runs.
            fullScreenContentCallback?.onAdFailedToShowFullScreenContent(adError)
            clearAdCallbacks()
            onAdDisplayFailed()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            // Impressions go only to the original callback, not to the verifier's listener.
            fullScreenContentCallback?.onAdImpression()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            mediationReporter.onFullScreenShown()
            adEventListener?.let {
                it.onAdShowed(adObjectRef.get()?.rewardedInterstitialAd)
            }

            fullScreenContentCallback?.onAdShowedFullScreenContent()
            onAdDisplayed()
        }

        private fun clearAdCallbacks() {
            // After this the ad object holds no ad, so attachCallbacks does nothing and
            // createAdInfo would throw until the next load.
            adObjectRef.get()?.rewardedInterstitialAd?.fullScreenContentCallback = null
            adObjectRef.get()?.rewardedInterstitialAd = null
        }
    }
}
