package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * Takes the primary ad server's banner that won a Prebid banner unit (Ad Manager's view) to the
 * GAM banner's holder, whose adapter reads the banner and looks for its WebView.
 */
internal class AdViewHandler(private val mediationParams: MediationParams) {
    fun processAdView(adView: Any) {
        try {
            val params = AdNetworkParams(
                null,
                MediatorExtraData(AdSdk.GAM, adView, AdFormat.BANNER, mediationParams.adUnitId),
                adView,
                EventBus(ScopeProvider.scope),
                mediationParams.ahListener
            )
            (GamNativeAdapter(params).adNetwork as? AdNetworkBaseHandler)?.onAdLoaded(adView)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
