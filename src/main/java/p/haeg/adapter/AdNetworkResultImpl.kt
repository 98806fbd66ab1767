package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * The adapter of an AdMob or GAM interstitial ([InterstitialAdNetworkFactory]): its data is read by
 * the reader that the factory left on the params, and the WebView of the ad's activity goes to the
 * features once it shows.
 */
internal class AdNetworkResultImpl(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, createFeatureManager(adNetworkParams), false) {

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null || mediatorExtraData == null) return
        val reader = adNetworkParams.dataExtractor as? AdDataExtractor<Any?> ?: return
        adWrapper = object : MediatorAdWrapper(
            adView,
            featureManager?.featuresParams?.displayActivityClassNameList,
            AdFormat.INTERSTITIAL,
            mediatorExtraData,
            reader,
            eventBus
        ) {
            override val adSdk: AdSdk get() = mediatorExtraData.mediatorSdk
        }
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        webViewHandler.onWebViewFound(WebViewFinder.findWebView(activity))
    }

    companion object {
        private fun createFeatureManager(adNetworkParams: AdNetworkParams) = FeatureManager(
            FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                listOf("com.google.android.gms.ads.AdActivity"),
                AdFormat.INTERSTITIAL,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                NoOpPlayerMuter()
            )
        )
    }
}
