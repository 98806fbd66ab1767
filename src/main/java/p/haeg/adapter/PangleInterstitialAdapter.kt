package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PangleInterstitialAdapter(mediationParams: MediationParams) :
    AdMediator<PAGInterstitialAd>(mediationParams) {
    private val pangleLoadListener: PAGInterstitialAdLoadListener

    init {
        // The publisher listener must be a PAGInterstitialAdLoadListener, or this cast throws
        // ClassCastException during construction.
        pangleLoadListener = mediationParams.getPublisherListener() as PAGInterstitialAdLoadListener
        setup()
    }

    override fun onLoadEnd() {}
    override fun onLoadStart() {}

    private val localAdListener: PAGInterstitialAdLoadListener =
        object : PAGInterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: PAGInterstitialAd) {
                markLoaded()
                // adRef is set before createAdInfo runs, because createAdInfo reads the tag id
                // from adRef rather than from its view argument.
                adRef = WeakReference<PAGInterstitialAd>(interstitialAd)
                interstitialAd.setAdInteractionListener(interactionListener)
                val adInfo = createAdInfo(interstitialAd, null, null)
                adInfo.setMediationSdk(AdSdk.PANGLE)
                // When coroutineScope is null, adCallback is never created, so the interaction
                // callbacks below do nothing.
                coroutineScope?.launch {
                    val adParams =
                        AdNetworkParams(
                            adRequestContext,
                            adInfo,
                            interstitialAd,
                            eventBus,
                            ahListener
                        )
                    adCallback = InterstitialAdCallback(adParams)
                    // Finishes by passing through the main dispatcher
                    withContext(Dispatchers.Main) {
                    }
                }
            }

            override fun onError(code: Int, message: String) {
                pangleLoadListener.onError(code, message)
            }
        }

    private val interactionListener: PAGInterstitialAdInteractionListener =
        object : PAGInterstitialAdInteractionListener {

            override fun onAdClicked() {
                adCallback?.onAdClicked()
            }

            override fun onAdDismissed() {
                adCallback?.onAdClosed()
            }

            override fun onAdShowed() {
                adRequestContext.onAdShown()
                // adRef is weak, so the ad may already be collected and null is passed on.
                val ad = (adRef?.get() as? PAGInterstitialAd?)
                adCallback?.onAdDisplayed(ad)
            }

        }

    override fun getLocalAdListener(): PAGInterstitialAdLoadListener {
        return localAdListener
    }

    override fun onRelease() {
    }

    override fun createAdInfo(
        view: PAGInterstitialAd?,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        // A null view is replaced by a fresh placeholder object, so adObj is never null.
        val adObj = view ?: Any()
        val adSdk = AdSdk.PANGLE
        val adFormat = AdFormat.INTERSTITIAL

        // This is null when "tag_id" is missing, is not a String, or the ad is gone.
        val adRefObj: Any? = (adRef?.get() as? PAGInterstitialAd?)?.mediaExtraInfo?.get("tag_id")
        val id: String? = adRefObj as? String

        return MediatorExtraData(
            adSdk,
            adObj,
            adFormat,
            id
        )
    }
}
