/*
 * Mediates Pangle rewarded ads. Pangle is given localAdListener, while the publisher's listener
 * comes from the mediation params. On load, the ad is held weakly and gets the interaction
 * listener. A PangleRewardedAdapter is then created in the coroutine scope before the publisher is
 * told on the main thread. Show, click and dismiss events go to that adapter, and errors go
 * straight to the publisher.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PangleRewardedMediatorHandler(mediationParams: MediationParams) :
    AdMediator<PAGRewardedAd>(mediationParams) {

    /**
     * The cast throws if adListener is not a PAGRewardedAdLoadListener, so construction fails.
     */
    private var loadListener: PAGRewardedAdLoadListener = mediationParams.adListener as PAGRewardedAdLoadListener

    init {
        initialize()
    }

    override fun onReset() {}
    override fun onDestroyed() {}

    private val interactionListener = object : PAGRewardedAdInteractionListener {
        override fun onAdShowed() {
            // Nothing is forwarded while adNetwork is still null, which is the case before the
            // load coroutine has assigned it.
            onAdDisplayed()
            // adRef is weak, so null is passed once the ad has been collected.
            adNetwork?.onAdDisplayed(adRef?.get() as PAGRewardedAd?)
        }

        override fun onAdClicked() {
            adNetwork?.onAdClicked()
        }

        override fun onAdDismissed() {
            adNetwork?.onAdClosed()
        }

        override fun onUserEarnedReward(p0: PAGRewardItem?) {
            // not handeling
        }

        override fun onUserEarnedRewardFail(p0: Int, p1: String?) {
            // not handeling
        }
    }

    private val localAdListener = object : PAGRewardedAdLoadListener {
        override fun onAdLoaded(rewardedAd: PAGRewardedAd) {
            onNewAdLoaded()
            // The ad is held weakly so this handler does not keep it alive. It must be set before
            // createAdInfo, which reads the tag id through adRef.
            adRef = WeakReference(rewardedAd)
            rewardedAd.setAdInteractionListener(getInteractionListener())
            val mediatorExtraData = createAdInfo(rewardedAd, null, null).apply {
                adNetworkSdk = AdSdk.PANGLE
            }

            // adNetwork is assigned before the publisher's onAdLoaded is dispatched on the main
            // thread.
            coroutineScope.launch {
                adNetwork = PangleRewardedAdapter(AdNetworkParams(eventsBridge, mediatorExtraData, rewardedAd, eventBus, ahListener))
                withContext(Dispatchers.Main) {
                    loadListener.onAdLoaded(rewardedAd)
                }
            }
        }

        override fun onError(code: Int, message: String) {
            // Load failures go straight to the publisher, and no adapter is created.
            loadListener.onError(code, message)
        }
    }

    fun getInteractionListener(): PAGRewardedAdInteractionListener {
        return interactionListener
    }

    override fun getLoadCallback(): PAGRewardedAdLoadListener {
        return localAdListener
    }

    override fun createAdInfo(
        view: PAGRewardedAd,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        val theView = view ?: Any()
        // The last argument comes from adRef rather than view. It is the tag_id entry of the ad's
        // media extra info, or null if the ad was collected, the key is missing, or the value is
        // not a String.
        return MediatorExtraData(
            AdSdk.PANGLE,
            theView,
            AdFormat.REWARDED,
            (adRef?.get() as PAGRewardedAd?)?.mediaExtraInfo?.get("tag_id") as? String
        )
    }

    fun onDestroyAd() {}

}
