package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

class ViberNativeAdAdapter(private val adNetworkParams: AdNetworkParams) : AdNetworkHandler() {

    private var adQualityProperties: AdQualityAdNetworkProperties?

    init {
        // Unit replaces a null mediator SDK object in the bid lookup.
        val mediatorSdk = createAdParams().mediatorExtraData.mediatorSdkObject ?: Unit
        // The winning bid is looked up once, at construction. It stays null when no protocol is
        // registered for VIBER_EXCHANGE.
        val protocol = SdkController.adNetworkProtocols[AdSdk.VIBER_EXCHANGE] as AdQualityAdNetworkProtocol?
        adQualityProperties =
            protocol?.getWinningBid(createAdParams().mediatorExtraData.adUnitId, AdFormat.NATIVE, mediatorSdk)
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    /**
     * There is no ad network object. The ad is resolved from the bid's WebView instead.
     */
    override fun createAdNetwork(): Nothing? {
        return null
    }

    override fun resolveAdObject(): WebView? {
        return adQualityProperties?.webViewRef
    }

    override fun createAdData(): AdExtractors {
        val properties = adQualityProperties
        // Without a bid, or with unknown content, both extractors are null.
        if (properties == null || properties.contentType == AdDataType.UNKNOWN) {
            return AdExtractors(null, null)
        }
        val uhAdDataExtractorViber = ViberAdDataExtractor()
        val uhVideoViewViberExtractor = ViberVideoViewExtractor(
            createAdParams().mediatorExtraData.mediatorSdk,
            createAdParams().mediatorExtraData.mediatorSdkObject,
            properties,
            ViberAdViewFinder(
                properties
            )
        )
        return AdExtractors(uhAdDataExtractorViber, uhVideoViewViberExtractor)
    }

    override fun release() {
        super.release()
        // Dropping the properties releases the bid and its WebView, so resolveAdObject() returns
        // null afterwards.
        adQualityProperties = null
    }
}
