package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/**
 * A Viber Exchange ad (a native ad, or a banner bid) as its extractor: the content type and
 * creative id the host's protocol gave, and the ad's view, the WebView of the winning bid.
 */
internal class ViberAdViewFinder(private val properties: AdQualityAdNetworkProperties) : AdDataExtractor2<Any?>() {
    override val adDataType: AdDataType get() = properties.contentType

    override val rendererType: CreativeType2
        get() = when (properties.contentType) {
            AdDataType.VAST -> CreativeType2.VIDEO
            AdDataType.MRAID -> CreativeType2.HTML
            else -> CreativeType2.NORMAL
        }

    override val data: Any? get() = properties.webViewRef

    override val vastMarkupData: String? = null

    override val mraidMarkupData: String? = null

    override var creativeId: String = properties.creativeId.orEmpty()

    override val adLoadType: AdLoadType? = AdLoadType.NATIVE_AD

    override fun extractAdData(adNetworkView: WeakReference<Any?>) {}

    override fun onAdDisplayed() {}

    override fun clearData() {}
}
