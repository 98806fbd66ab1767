/*
 * Adapts a native ad won on the Viber exchange. At construction it asks that network's protocol
 * for the winning bid and keeps its properties. Those properties supply the WebView and decide
 * whether a JSON extractor and an exchange handler are built. release drops them.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

class ViberNativeAdAdapter(private val adNetworkParams: AdNetworkParams) : AdHolder2() {

    private var adQualityProperties: AdQualityAdNetworkProperties?

    init {
        // Unit stands in when the params carry no ad object, so the bid lookup never receives null
        // here.
        val mediatorSdk = createAdParams().mediatorExtraData.adObject ?: Unit
        // If no protocol is registered for this exchange, the properties stay null and the adapter
        // later yields no WebView and empty ad data.
        val protocol = SdkController.adNetworkProtocols[AdSdk.VIBER_EXCHANGE] as AdQualityAdNetworkProtocol?
        adQualityProperties =
            protocol?.getWinningBid(createAdParams().mediatorExtraData.adUnitId, AdFormat.NATIVE, mediatorSdk)
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdNetwork(): Nothing? {
        return null
    }

    override fun resolveAdObject(): WebView? {
        return adQualityProperties?.webViewRef
    }

    override fun createAdData(): AdEventListener3 {
        val properties = adQualityProperties
        // With no bid, or a bid of unknown content type, both extractors are null.
        if (properties == null || properties.contentType == AdDataType.UNKNOWN) {
            return AdEventListener3(null, null)
        }
        val uhAdDataExtractorViber = NativeAdJsonExtractor2()
        val uhVideoViewViberExtractor = ViberExchangeHandler(
            createAdParams().mediatorExtraData.mediatorSdk,
            createAdParams().mediatorExtraData.adObject,
            properties,
            ViberAdViewFinder(
                properties
            )
        )
        return AdEventListener3(uhAdDataExtractorViber, uhVideoViewViberExtractor)
    }

    /**
     * After release, resolveAdObject returns null and createAdData returns the empty pair.
     */
    override fun release() {
        super.release()
        adQualityProperties = null
    }
}
