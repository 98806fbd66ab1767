/*
 * Puts this mediator between Pangle's interstitial callbacks and the publisher's load listener.
 * Pangle gets the internal load listener from getLoadCallback. On load, that listener weakly keeps
 * the ad, attaches the interaction listener and builds ad info. A coroutine then builds an
 * InterstitialAdCallback into adNetwork and forwards onAdLoaded on the main thread. Clicks,
 * dismissals and shows reach adNetwork once it is set, and errors go straight to the publisher.
 */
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
        // The publisher's listener must be a PAGInterstitialAdLoadListener, or this cast throws
        // during construction.
        pangleLoadListener = mediationParams.adListener as PAGInterstitialAdLoadListener
        initialize()
    }

    fun onLoadEnd() {}
    fun onLoadStart() {}

    private val localAdListener: PAGInterstitialAdLoadListener =
        object : PAGInterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: PAGInterstitialAd) {
                onNewAdLoaded()
                // Must come before createAdInfo below, which reads the tag id through adRef rather
                // than from its argument.
                adRef = WeakReference<PAGInterstitialAd>(interstitialAd)
                interstitialAd.setAdInteractionListener(interactionListener)
                val adInfo = createAdInfo(interstitialAd, null, null)
                adInfo.adNetworkSdk = AdSdk.PANGLE
                // Until the adapter is made, the interaction callbacks below reach no adapter.
                coroutineScope.launch {
                    val adParams =
                        AdNetworkParams(
                            eventsBridge,
                            adInfo,
                            interstitialAd,
                            eventBus,
                            ahListener
                        )
                    adNetwork = InterstitialAdCallback(adParams)
                    // The publisher hears of the loaded ad on the main thread once the adapter is made.
                    withContext(Dispatchers.Main) {
                        pangleLoadListener.onAdLoaded(interstitialAd)
                    }
                }
            }

            // Load errors skip the adapter and go straight to the publisher's listener.
            override fun onError(code: Int, message: String) {
                pangleLoadListener.onError(code, message)
            }
        }

    private val interactionListener: PAGInterstitialAdInteractionListener =
        object : PAGInterstitialAdInteractionListener {

            override fun onAdClicked() {
                adNetwork?.onAdClicked()
            }

            override fun onAdDismissed() {
                adNetwork?.onAdClosed()
            }

            override fun onAdShowed() {
                mediationReporter.onFullScreenShown()
                // adRef is weak, so this is null once the ad has been collected, and onAdDisplayed
                // then receives null.
                val ad = (adRef?.get() as? PAGInterstitialAd?)
                adNetwork?.onAdDisplayed(ad)
            }

        }

    override fun getLoadCallback(): PAGInterstitialAdLoadListener {
        return localAdListener
    }

    override fun onDestroyed() {
    }

    override fun createAdInfo(
        view: PAGInterstitialAd,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        val adObj = view ?: Any()
        val adSdk = AdSdk.PANGLE
        val adFormat = AdFormat.INTERSTITIAL

        // The id is null when adRef is unset or cleared, when there is no "tag_id" entry, or when
        // that entry is not a String.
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
