package p.haeg.adapter

/**
 * InterstitialAdFactory's adapter of a full-screen ad shown in a WebView: attaches the loaded ad
 * through the base's start and hands the WebView its FormatTracker found to the features.
 */
class InterstitialWebViewAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, null, false) {

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        webViewHandler.onWebViewFound((adNetworkParams.extractor as? FormatTracker)?.webView)
    }
}

/**
 * InterstitialAdFactory's adapter of a full-screen ad with no WebView of its own: the Vungle
 * interstitial adapter, which finds the ad's WebView in the activity that shows it.
 */
internal typealias InterstitialNativeAdapter = VungleInterstitialAdNetwork
