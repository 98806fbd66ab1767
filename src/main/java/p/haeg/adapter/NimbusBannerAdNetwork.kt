/*
 * Banner adapter for Nimbus ads that depends on in-app bidding data. Its feature manager gets no
 * activity class names and a no-op player muter. updateMediatorData builds a NimbusBannerAdapter
 * from the bidding data. onAdLoaded searches the Nimbus response for its WebView and hands the
 * result to the web view handler.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class NimbusBannerAdNetwork(
    adNetworkParams: AdNetworkParams,
) : AdNetworkAdapter(
    adNetworkParams,
    FeatureManager(
        FeaturesParams(
            adNetworkParams.eventBus,
            adNetworkParams.scope,
            AdSdk.NIMBUS,
            emptyList(),
            AdFormat.BANNER,
            adNetworkParams.mediatorExtraData.mediatorSdk,
            adNetworkParams.mediatorExtraData.adUnitId,
            NoOpPlayerMuter()
        )
    ),
    false
) {
    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Without in-app bidding, adWrapper becomes null. The cast throws if the extractor is not
        // a NimbusMetaDataExtractor.
        this.adWrapper = adNetworkParams.inAppBidding?.let {
            NimbusBannerAdapter(
                inAppBidding = it,
                dataExtractor = adNetworkParams.extractor as NimbusMetaDataExtractor,
                mediatorExtraData = mediatorExtraData,
                nativeFormatClass = AdLoadType.NATIVE_BANNER_AD,
                eventBus = eventBus
            )
        }
    }

    init {
        // The loaded ad is attached during construction, with its mediator data and no third
        // argument.
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun getVerificationStatus(): VerificationStatus =
        VerificationStatus.DO_NOT_WAIT

    // Looks for the WebView inside the Nimbus response once a bid is available
    override fun onAdLoaded(adNetworkView: Any?) {
        // Without in-app bidding there is no Nimbus response to search, so the method returns at
        // once.
        adNetworkParams.inAppBidding ?: return
        // The search runs asynchronously, and the lambda passes the found WebView to
        // webViewHandler.
        ObjectFactory.findObjectAsync(
            ReflectionId.UNCACHEABLE, WebView::class.java, NimbusResponseResolver.getNimbusResponse(adNetworkParams), 10
        ) { webView -> webViewHandler.onWebViewFound(webView) }
    }
}
