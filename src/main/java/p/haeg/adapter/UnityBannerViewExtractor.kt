package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * Reads a banner's markup from the banner view that the mediation loaded: the text under the
 * config's "data" key, as deep as its depth for the mediation and format allows; found markup is
 * MRAID.
 */
open class UnityBannerViewExtractor(
    private val config: AdFormatConfig?,
    private val mediatorSdk: AdSdk,
    private val adFormat: AdFormat = AdFormat.BANNER,
) : AdDataExtractor<Any>() {
    private var markup: String? = null

    override fun getData(): String? = markup

    override fun getMraidData(): String? = markup

    override fun getAdDataType(): AdDataType = if (markup == null) AdDataType.UNKNOWN else AdDataType.MRAID

    override fun getContentType(): CreativeType2 = if (markup == null) CreativeType2.UNKNOWN else CreativeType2.HTML

    override fun clearMarkup() {
        markup = null
    }

    override fun setAdView(adView: WeakReference<Any>) {
        // Once markup is read, later views are ignored until it is cleared.
        if (!markup.isNullOrBlank()) return
        val details = config?.data ?: return
        markup = StringValueFinder.find(adView.get(), details.key, details.getActualMd(mediatorSdk, adFormat))
            ?.getObject()?.takeIf { it.isNotBlank() }
    }
}

/** Unity's banner config: the format's section of the network config, where the banner's markup is. */
typealias UnityBannerConfig = AdFormatConfig

/** A Unity banner handed over as its bid payload is read as [AdMarkupData2] reads one. */
typealias UnityBannerObjectExtractor = AdMarkupData2
