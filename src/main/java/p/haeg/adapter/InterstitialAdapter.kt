/*
 * Wraps a myTarget interstitial so that SDK callbacks reach both the tracking layer and the
 * publisher. adListener is handed out as the load callback. Each event goes first to
 * adEventListener, which exists only after onLoad builds a MyTargetInterstitialAdapter, and then
 * to the publisher listener. createAdInfo also records the ad source in adUnitId.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.ads.InterstitialAd
import com.my.target.common.models.IAdLoadingError
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterstitialAdapter(
    private val mediationParams: MediationParams
) : AdMediator<InterstitialAd>(mediationParams) {

    private var listener: InterstitialAd.InterstitialAdListener? = null
    override fun getLoadCallback(): Any = adListener

    // runs before the listener below is created
    init {
        initialize()
        resolvePublisherListener()
    }

    private val adListener = object : InterstitialAd.InterstitialAdListener {

        override fun onClick(ad: InterstitialAd) {
            // Clicks and dismissals before adEventListener exists skip tracking but still reach the
            // publisher.
            adEventListener?.onAdClicked()
            listener?.onClick(ad)
        }

        override fun onDismiss(ad: InterstitialAd) {
            // Tracking receives close and then stop; the publisher is notified after both.
            adEventListener?.also {
                it.onAdClosed()
                it.onStop()
            }
            listener?.onDismiss(ad)
        }

        override fun onDisplay(ad: InterstitialAd) {
            // adRef may still be empty here, so onAdShowed can receive null.
            onAdDisplayed()
            adEventListener?.let {
                val adObject = adRef?.get()
                it.onAdShowed(adObject)
            }
            listener?.onDisplay(ad)
        }

        fun onFailedToShow(ad: InterstitialAd) {
        }

        // The publisher's onLoad fires on Main only after adEventListener is built.
        override fun onLoad(ad: InterstitialAd) {
            this@InterstitialAdapter.onNewAdLoaded()
            // Stored weakly before the launch so that onDisplay can later pass the ad to tracking.
            adRef = WeakReference(ad)
            var extraData: MediatorExtraData = createAdInfo(ad, null, null)
            extraData.adNetworkSdk = AdSdk.MYTARGET
            // The tracking adapter is built in coroutineScope, not on the callback thread.
            this@InterstitialAdapter.coroutineScope.launch {
                adEventListener = MyTargetInterstitialAdapter(
                    createAdNetworkParams(ad, extraData, "MyTargetMediationAdapter")
                )
                withContext(Dispatchers.Main) {
                    listener?.onLoad(ad)
                }
            }
        }

        override fun onNoAd(error: IAdLoadingError, ad: InterstitialAd) {
            // Load failures go to the publisher only; no tracking call is made.
            listener?.onNoAd(error, ad)
        }

        override fun onVideoCompleted(ad: InterstitialAd) {
            listener?.onVideoCompleted(ad)
        }
    }

    fun resolvePublisherListener() {
        // An InterstitialAdListener in the mediation params takes priority; otherwise the listener
        // already set on the ad object is used, or null if neither exists.
        listener = (mediationParams.adListener as? InterstitialAd.InterstitialAdListener)
            ?: adObjectRef.get()?.listener
    }

    override fun onReset() {
    }

    override fun onDestroyed() {
    }

    override fun createAdInfo(
        view: InterstitialAd,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        val adSource = getAdSource(view)
        // Side effect: every call overwrites adUnitId.
        adUnitId = adSource
        return MediatorExtraData(
            AdSdk.MYTARGET,
            view,
            AdFormat.INTERSTITIAL,
            adSource
        )
    }

    /**
     * A null ad or a null source gives an empty string.
     */
    fun getAdSource(interstitialAd: InterstitialAd?): String = interstitialAd?.adSource ?: ""


}
