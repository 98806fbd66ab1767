/*
 * Mediator for myTarget rewarded ads. It gives the SDK mAdCallback, forwards each SDK event to the
 * publisher's listener and, once an ad loads, builds a MyTargetRewardedAdapter for it. The
 * listener comes from mediationParams when that is a RewardedAdListener, otherwise from the ad
 * held in adObjectRef. Click, display and dismiss events reach the adapter only after onLoad's
 * coroutine has created it; earlier events go to the listener alone.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.ads.Reward
import com.my.target.ads.RewardedAd
import com.my.target.ads.RewardedAd.RewardedAdListener
import com.my.target.common.models.IAdLoadingError
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MyTargetRewardedMediatorHandler(private val mediationParams: MediationParams) : AdMediator<RewardedAd>(mediationParams){
    private var listener: RewardedAdListener? = null
    private var adNetworkView: MyTargetRewardedAdapter? = null

    init {
        initialize()
        resolveListener()
    }

    fun resolveListener() {
        (mediationParams.adListener as? RewardedAdListener)?.let { listener = it } ?: run {
            listener = adObjectRef.get()?.listener
        }
    }

    fun onPause() {

    }

    override fun onDestroyed() {

    }
    override fun getLoadCallback(): Any {
        // The SDK gets this wrapper rather than the publisher's listener, so every event passes
        // through this class first.
        return mAdCallback
    }

    fun getAdSource(ad: RewardedAd?): String {
        // An empty string stands in for a missing ad or source, so createAdInfo never stores null.
        return ad?.adSource ?: ""
    }

    private val mAdCallback = object : RewardedAdListener {
        override fun onDismiss(ad: RewardedAd) {
            // The adapter marks the ad as closed and then stopped before the publisher hears of
            // the dismissal.
            adNetworkView?.onAdClosed()
            adNetworkView?.onStop()
            listener?.onDismiss(ad)
        }

        fun onFailedToShow(ad: RewardedAd) {
        }

        override fun onClick(ad: RewardedAd) {
            adNetworkView?.onAdClicked()
            listener?.onClick(ad)
        }

        override fun onDisplay(ad: RewardedAd) {
            onAdDisplayed()
            // Passes the ad from adRef, set in onLoad, rather than the callback argument; that is
            // null once the reference is cleared.
            adNetworkView?.onAdShowed(adRef?.get() as? RewardedAd)
            listener?.onDisplay(ad)
        }

        override fun onLoad(ad: RewardedAd) {
            onNewAdLoaded()
            // The ad is held weakly, so this mediator does not keep it alive.
            adRef = WeakReference(ad)
            val extraData = createAdInfo(ad, null, null)
            extraData.adNetworkSdk = AdSdk.MYTARGET
            // The adapter is built on coroutineScope, and the listener's onLoad switches to
            // Dispatchers.Main only after the adapter exists; if coroutineScope is null, the
            // listener never receives onLoad.
            coroutineScope?.launch {
                adNetworkView = MyTargetRewardedAdapter(
                    createAdNetworkParams(
                        ad,
                        extraData,
                        "MyTargetMediationAdapter"
                    )
                )
                withContext(Dispatchers.Main) {
                    listener?.onLoad(ad)
                }
            }
        }

        override fun onNoAd(error: IAdLoadingError, ad: RewardedAd) {
            // Load failures bypass the adapter and go straight to the listener.
            listener?.onNoAd(error, ad)

        }

        override fun onReward(reward: Reward, ad: RewardedAd) {
            listener?.onReward(reward, ad)
        }
    }

    override fun createAdInfo(view: RewardedAd, creativeId: String?, excludedData: Any?): MediatorExtraData {
        // Stores the ad source on the mediator's adUnitId, so it follows each newly loaded ad.
        adUnitId = getAdSource(view)
        return MediatorExtraData(
            AdSdk.MYTARGET,
            view,
            AdFormat.REWARDED,
            adUnitId.orEmpty()
        )
    }
}
