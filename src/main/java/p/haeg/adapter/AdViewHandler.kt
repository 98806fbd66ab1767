package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * Verifies the primary ad server's banner that won a Prebid banner unit (Ad Manager's view) as a
 * GAM banner, with the host's in-app bidding: the GAM banner's holder makes its adapter (the
 * bidding network's where the host's bid won it), which reads the banner and looks for its WebView.
 */
internal class AdViewHandler(private val mediationParams: MediationParams) {
    fun processAdView(adView: Any) {
        try {
            val data = MediatorExtraData(AdSdk.GAM, adView, AdFormat.BANNER, mediationParams.adUnitId)
                .apply { adNetworkSdk = AdSdk.GAM }
            val scope = ScopeProvider.newScope
            AdVerifier(data, EventBus(scope), scope, InternalEventsBridge(null), mediationParams)
                .apply { setupAdProvider(adView, data, null) }
                .adapterData?.adNetwork?.onAdLoaded(adView)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
