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
) : MediationHandler<InterstitialAd>(mediationParams) {

    private var listener: InterstitialAd.InterstitialAdListener? = null
    /**
     * Returns null if called during the init block below, since adListener is initialized after
     * it.
     */
    override fun getMediationListener(): Any = adListener

    // runs before the listener below is created
    init {
        setupMediation()
    }

    private val adListener = object : InterstitialAd.InterstitialAdListener {

        override fun onClick(ad: InterstitialAd) {
            // Clicks and dismissals before adState exists skip tracking but still reach the
            // publisher.
            adState?.onAdClicked()
            listener?.onClick(ad)
        }

        override fun onDismiss(ad: InterstitialAd) {
            adState?.also {
                it.onAdClosed()
                it.onStop()
            }
            listener?.onDismiss(ad)
        }

        override fun onDisplay(ad: InterstitialAd) {
            adHandler?.markDisplayed()
            // adRef may already be cleared, so onAdDisplayed can receive null.
            adState?.let {
                val adObject = adRef?.get()
                it.onAdDisplayed(adObject)
            }
            listener?.onDisplay(ad)
        }

        fun onFailedToShow(ad: InterstitialAd) {
        }

        // The publisher's onLoad fires on Main only after adState is built; if scope is null,
        // adState is never built and the publisher never gets onLoad.
        override fun onLoad(ad: InterstitialAd) {
            this@InterstitialAdapter.handleAdLoaded()
            adRef = WeakReference(ad)
            var extraData: MediatorExtraData = createAdData(ad, null, null)
            extraData.mediatorSdk = AdSdk.MYTARGET
            this@InterstitialAdapter.scope?.launch {
                adState = AdStateHandlerFactory().create(
                    createAdNetworkParams(ad, extraData, "MyTargetMediationAdapter")
                )
                withContext(Dispatchers.Main) {
                    listener?.onLoad(ad)
                }
            }
        }

        override fun onNoAd(error: IAdLoadingError, ad: InterstitialAd) {
            listener?.onNoAd(error, ad)
        }

        override fun onVideoCompleted(ad: InterstitialAd) {
            listener?.onVideoCompleted(ad)
        }
    }

    override fun resolvePublisherListener() {
        // Prefers the listener from the params and falls back to the one already set on the ad.
        listener = (mediationParams.getPublisherListener() as? InterstitialAd.InterstitialAdListener)
            ?: adRef?.get()?.listener
    }

    override fun releaseAdObjects() {
    }

    override fun destroyAdObjects() {
    }

    override fun createAdData(
        view: InterstitialAd,
        creativeId: String?,
        excludedData: Any?
    ): MediatorExtraData {
        val adSource = getAdSource(view)
        // Side effect: every call overwrites adSourceName.
        adSourceName = adSource
        return MediatorExtraData(
            AdSdk.MYTARGET,
            view,
            AdFormat.INTERSTITIAL,
            adSource
        )
    }

    /**
     * Empty when the ad or its adSource is null.
     */
    fun getAdSource(interstitialAd: InterstitialAd?): String = interstitialAd?.adSource ?: ""


}
