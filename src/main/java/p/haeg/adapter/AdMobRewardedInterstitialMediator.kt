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
     * Both callbacks are created once and reused for every load and show of this mediator.
     */
    private val loadCallback = LoadCallback()
    private val fullScreenCallback = FullScreenCallback()
    private var fullScreenContentCallback: FullScreenContentCallback? = null
    private var paidEventTracker: PaidEventListener? = null

    override fun onAdRequest() = Unit

    override fun createMediatedAd(
        view: AHAdmobRewardedInterstitialAd,
        creativeId: String?,
        excludedData: Any?,
    ): MediatorExtraData {
        val rewardedInterstitialAd = view.rewardedInterstitialAd
        adUnitId = rewardedInterstitialAd?.adUnitId
        // The view must already hold a rewarded interstitial ad. adUnitId is assigned before that
        // is enforced.
        return MediatorExtraData(
            AdSdk.ADMOB,
            rewardedInterstitialAd!!,
            AdFormat.REWARDED_INTERSTITIAL,
            rewardedInterstitialAd.adUnitId,
        )
    }

    override fun setAdCallback() {
        // Our callback is installed only when a full screen listener exists; otherwise the ad
        // keeps whatever callback it already had.
        if (fullScreenAdListener != null) {
            adReference.get()?.rewardedInterstitialAd?.fullScreenContentCallback = fullScreenCallback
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
        // The publisher callback is dropped before base cleanup, so no callback forwards to it
        // after release.
        fullScreenContentCallback = null
        super.release()
        clearPaidEventTracker()
    }

    inner class LoadCallback : RewardedInterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedInterstitialAd) {
            // The verification reason is read before onAdLoaded() runs. The ad is stored only when
            // the reference is still live and no reason was returned.
            val notVerifyReason = SdkController.getNotVerifyReason()
            onAdLoaded()
            if (adReference.get() != null && notVerifyReason == null) {
                adReference.get()?.rewardedInterstitialAd = ad
                // This uses the first adapter response with no error and a non-empty class name.
                // For example, with a failed adapter followed by a successful one, the second
                // one's name is used. With none, the AdMob name is used.
                val adapterClassName = Ref.ObjectRef<String?>().apply {
                    element = ad.responseInfo.adapterResponses
                        .firstOrNull { it.adError == null && !TextUtils.isEmpty(it.adapterClassName) }
                        ?.adapterClassName
                        ?: AdSdk.ADMOB.getName()
                }

                mediationCoroutineScope.launch {
                    val mediatedAd = createMediatedAd(adReference.get()!!, null, null)
                    AdResponseReporter.reportAdapterResponses(ad.responseInfo, mediatedAd)
                    AdResponseReporter.reportAdAfterResponses(
                        ad,
                        mediatedAd,
                        adapterClassName.element,
                    )
                    val loadCallback = mediationParams.getAdLoadListener() as? RewardedInterstitialAdLoadCallback
                    delegateAdEvent(ad, mediatedAd, adapterClassName.element)

                    // Load handling continues only when verification did not take over the ad.
                    if (!handleVerificationIfEnabled(adHolder, AdFormat.REWARDED_INTERSTITIAL)) {
                        fullScreenAdListener = adHolder?.getFullScreenAdListener()
                        if (fullScreenAdListener != null) {
                            adHolder?.notifyAdLoaded()
                        }
                        withContext(Dispatchers.Main) {
                            // the listener is looked up but not notified
                            if (loadCallback != null) {
                            }
                            handleLoadedAd(ad)
                            setLastShown()
                            // The ad's existing callback is saved before setAdCallback() replaces
                            // it with ours, so ours can forward every event to it.
                            setFullScreenCallback(ad.fullScreenContentCallback)
                            setAdCallback()
                        }
                    }
                }
            } else {
                val loadCallback = mediationParams.getAdLoadListener() as? RewardedInterstitialAdLoadCallback
                // the listener is looked up but not notified
                if (loadCallback != null) {
                }
                if (notVerifyReason != null) {
                    adDataHolder.reportAdNotVerified(
                        adReference.get(),
                        AdFormat.REWARDED_INTERSTITIAL,
                        AdSdk.NONE,
                        ad.adUnitId,
                        notVerifyReason,
                        adListener,
                    )
                }
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // the listener is looked up but not notified
            if ((mediationParams.getAhListener() as? RewardedInterstitialAdLoadCallback) != null) {
            }
        }

        private fun handleLoadedAd(rewardedInterstitialAd: RewardedInterstitialAd) {
            // Getter and setter lambdas let the tracker read and replace the ad's paid event
            // listener.
            paidEventTracker =
                PaidEventListener(
                    { rewardedInterstitialAd.onPaidEventListener },
                    { rewardedInterstitialAd.onPaidEventListener = it },
                    mediationCoroutineScope,
                    eventBus,
                )
        }
    }

    inner class FullScreenCallback : FullScreenContentCallback() {
        override fun onAdClicked() {
            super.onAdClicked()
            fullScreenAdListener?.onAdClicked()
            fullScreenContentCallback?.onAdClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            fullScreenAdListener?.onAdClosed()
            // Callbacks are cleared inside the synchronous block, and the dismissal is posted. The
            // posted work can run after clearing, but the saved publisher callback is still
            // reachable until release().
            eventBus.processSync {
                onAdLoaded()
                TaskRunner.post {
                    getFullScreenCallback()?.onAdDismissedFullScreenContent()
                    notifyDismissed()
                }
                clearAdCallbacks()
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            // The publisher is told about the failure before callbacks are detached.
            fullScreenContentCallback?.onAdFailedToShowFullScreenContent(adError)
            clearAdCallbacks()
            notifyFailure()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            fullScreenContentCallback?.onAdImpression()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            // The display is recorded before any listener hears about it.
            adDataHolder.onAdDisplayed()
            fullScreenAdListener?.let {
                it.onAdShown(adReference.get()?.rewardedInterstitialAd)
            }

            fullScreenContentCallback?.onAdShowedFullScreenContent()
            notifySuccess()
        }

        private fun clearAdCallbacks() {
            // The callback is detached before the ad is dropped, so the ad stops calling into this
            // mediator.
            adReference.get()?.rewardedInterstitialAd?.fullScreenContentCallback = null
            adReference.get()?.rewardedInterstitialAd = null
        }
    }
}
