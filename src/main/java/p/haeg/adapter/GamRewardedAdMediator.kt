package p.haeg.adapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.mediators.gam.rewarded.AHGamRewardedAd

/**
 * Wraps a Google Ad Manager rewarded ad (one a publisher loads through [AHGamRewardedAd], or the
 * Ad Manager ad that won inside a Prebid unit): the loaded ad gets its verifier, and the SDK's
 * full-screen callback stands in for the publisher's and forwards to it.
 */
class GamRewardedAdMediator(private val mediationParams: MediationParams) :
    AdMediator<AHGamRewardedAd>(mediationParams) {

    private var publisherCallback: FullScreenContentCallback? = null
    private var paidEventTracker: PaidEventListener? = null

    private val loadCallback = object : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) {
            this@GamRewardedAdMediator.onAdLoaded(ad)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            (mediationParams.adListener as? RewardedAdLoadCallback)?.onAdFailedToLoad(error)
        }
    }

    private val fullScreenCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            adEventListener?.onAdClicked()
            publisherCallback?.onAdClicked()
        }

        override fun onAdShowedFullScreenContent() {
            mediationReporter.onFullScreenShown()
            adEventListener?.onAdShowed(adVerifier?.getAdData())
            publisherCallback?.onAdShowedFullScreenContent()
            onAdDisplayed()
        }

        override fun onAdImpression() {
            publisherCallback?.onAdImpression()
        }

        override fun onAdDismissedFullScreenContent() {
            adEventListener?.onAdClosed()
            publisherCallback?.onAdDismissedFullScreenContent()
            onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            publisherCallback?.onAdFailedToShowFullScreenContent(adError)
            onAdDisplayFailed()
        }
    }

    init {
        initialize()
    }

    override fun getLoadCallback(): RewardedAdLoadCallback = loadCallback

    /** A loaded ad: verified unless the SDK gives a reason not to, then handed to the publisher. */
    override fun onAdLoaded(ad: Any?) {
        val rewardedAd = ad as? RewardedAd ?: return
        onNewAdLoaded()
        val holder = adObjectRef.get()
        holder?.rewardedAd = rewardedAd
        val data = holder?.let { createAdInfo(it, null, null) }
            ?: MediatorExtraData(AdSdk.GAM, rewardedAd, AdFormat.REWARDED, rewardedAd.adUnitId)
        val adapterClassName = rewardedAd.responseInfo?.mediationAdapterClassName ?: AdSdk.GAM.lowerCaseName
        AdResponseReporter.reportResponseInfo(rewardedAd.responseInfo, data)
        AdResponseReporter.reportAdapterName(rewardedAd, data, adapterClassName)
        val notVerifyReason = SdkController.getNotVerifyReason()
        if (notVerifyReason == null) {
            updateAdInfo(rewardedAd, data, adapterClassName)
            if (!isVerificationSkipped(adVerifier, AdFormat.REWARDED)) {
                adEventListener = adVerifier?.createEventListener()
            }
        } else {
            mediationReporter.reportNotVerified(holder, AdFormat.REWARDED, AdSdk.NONE, rewardedAd.adUnitId, notVerifyReason, ahListener)
        }
        (mediationParams.adListener as? RewardedAdLoadCallback)?.onAdLoaded(rewardedAd)
        notifyAdLoaded()
        // Installed after the publisher's onAdLoaded, so the publisher's own paid listener is kept and forwarded to.
        paidEventTracker?.release()
        paidEventTracker = PaidEventListener({ rewardedAd.onPaidEventListener }, { rewardedAd.onPaidEventListener = it }, coroutineScope, eventBus)
        // The publisher's callback, set in its onAdLoaded, is kept and ours takes its place.
        if (adEventListener != null) {
            publisherCallback = rewardedAd.fullScreenContentCallback
            rewardedAd.fullScreenContentCallback = fullScreenCallback
        }
    }

    override fun createAdInfo(adObject: AHGamRewardedAd, callOrigin: String?, data: Any?): MediatorExtraData {
        val rewardedAd = adObject.rewardedAd
        adUnitId = rewardedAd?.adUnitId ?: adUnitId
        return MediatorExtraData(AdSdk.GAM, rewardedAd, AdFormat.REWARDED, adUnitId)
    }

    override fun release() {
        adObjectRef.get()?.rewardedAd?.let { if (adEventListener != null) it.fullScreenContentCallback = publisherCallback }
        publisherCallback = null
        paidEventTracker?.release()
        super.release()
    }
}
