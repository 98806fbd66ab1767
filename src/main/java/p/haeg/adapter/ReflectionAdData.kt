package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * Reads a full-screen ad's HTML from the ad object that the mediation loaded: the first text inside
 * it that holds an HTML document, along the path kept under [reflectionId]. [renderer] is the redirection the ad came through,
 * where it came through one.
 */
class ReflectionAdData(
    private val mediatorSdk: AdSdk,
    private val adFormat: AdFormat,
    private val reflectionId: ReflectionId,
    val renderer: RedirectionData?,
) : AdDataExtractor<Any>() {
    private var html: String? = null
    private var creativeId = ""
    private var adRef: WeakReference<Any>? = null

    override fun getData(): Any? = null

    override fun getHtml(): String? = html

    override fun getAdDataType(): AdDataType = if (html == null) AdDataType.UNKNOWN else AdDataType.MRAID

    override fun getContentType(): CreativeType2 = if (html == null) CreativeType2.UNKNOWN else CreativeType2.HTML

    /** The part after "=" of the first match of the AdMob interstitial config's id pattern in the ad, as [HtmlAdData] reads it. */
    override fun getCreativeId(): String {
        if (creativeId.isBlank()) {
            val config = AdSdkRegistry.getInstance().getConfig(AdSdk.ADMOB, AdFormat.INTERSTITIAL) as? AdMobInterstitialConfig
            val reg = config?.details?.reg ?: return creativeId
            config.findMatchingValue(adRef?.get(), mediatorSdk, adFormat)?.let { text ->
                Regex(reg).find(text)?.value?.split("=")?.getOrNull(1)?.let { creativeId = it }
            }
        }
        return creativeId
    }

    override fun clearData() {
        html = null
        creativeId = ""
    }

    override fun bindAdView(adView: WeakReference<Any>) {
        // Once HTML is read, later binds leave it unchanged.
        if (!html.isNullOrBlank()) return
        adRef = adView
        html = ObjectFactory.findResult(reflectionId, String::class.java, adView.get(), null) {
            it.contains("<html", ignoreCase = true)
        }?.getObject()
    }
}
