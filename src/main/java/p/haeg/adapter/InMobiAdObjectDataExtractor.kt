package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * InMobi's reader of the ad it is handed: the markup the ad holds (a VAST document first, else an
 * HTML page), searched as deep as the InMobi config of the format allows for the mediator. The
 * path found is kept under [reflectionId] for the next ad.
 */
open class InMobiAdObjectDataExtractor(
    private val config: InMobiAdConfig?,
    private val mediationSdk: AdSdk,
    private val adFormat: AdFormat,
    private val reflectionId: ReflectionId = ReflectionId.UNCACHEABLE,
) : AdDataExtractor<Any>() {

    private var markup: String? = null
    private var dataType = AdDataType.UNKNOWN

    override fun getData(): Any? = markup

    override fun getMarkup(): String? = markup

    override fun getDataType(): AdDataType = dataType

    override fun getRenderType(): CreativeType2 = when (dataType) {
        AdDataType.VAST -> CreativeType2.VIDEO
        AdDataType.MRAID -> CreativeType2.HTML
        else -> CreativeType2.UNKNOWN
    }

    override fun setAdView(adView: WeakReference<Any>) {
        val ad = adView.get() ?: return
        val md = config?.getProviderInfo()?.getActualMd(mediationSdk, adFormat)
        StringValueFinder.find(reflectionId, ad, "<VAST", md)?.getObject()?.let {
            markup = it
            dataType = AdDataType.VAST
            return
        }
        StringValueFinder.find(reflectionId, ad, "<html", md)?.getObject()?.let {
            markup = it
            dataType = AdDataType.MRAID
        }
    }

    override fun clearMarkup() {
        markup = null
        dataType = AdDataType.UNKNOWN
    }
}

/** The reader of the ad view of a loaded InMobi ad; its path is kept under the format's id. */
class InMobiViewDataExtractor(config: InMobiAdConfig?, mediationSdk: AdSdk, adFormat: AdFormat, cacheType: ReflectionId) :
    InMobiAdObjectDataExtractor(config, mediationSdk, adFormat, cacheType)

/** InMobi's config of one format under the name its readers' selector gives it. */
typealias InMobiAdConfig = InMobiAdProvider

/** The adapter the InMobi factory (WeakRefAdapterFactory) creates over the reader it chose. */
typealias GenericAdEventListener = InMobiInterstitialAd
