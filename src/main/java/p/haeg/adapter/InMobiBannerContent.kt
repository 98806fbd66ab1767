package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

/**
 * An InMobi banner as its adapter (InMobiBannerAdapter2) wraps it for the verification: the banner
 * view, what the mediator tells of the ad, and the reader of its creative.
 */
internal class InMobiBannerContent(
    bannerView: Any?,
    private var bannerAd: MediatorExtraData?,
    private var dataHolder: AdDataExtractor<*>?,
) : AdPlayerState {
    private val viewRef = WeakReference(bannerView)

    override val adSdk: AdSdk get() = AdSdk.INMOBI
    override val creativeId: String? get() = dataHolder?.getCreativeId()?.ifEmpty { null } ?: bannerAd?.creativeId
    override val extractor: AdDataExtractor2<*>? = null
    override val adConfig: Any? = null

    override fun getAdUnitId(): String = bannerAd?.adUnitId ?: ""

    /** What the mediator told of the ad. */
    fun getEventData(): MediatorExtraData? = bannerAd

    fun getDataHolder(): AdDataExtractor<*>? = dataHolder

    fun getDataType(): AdDataType = dataHolder?.getAdDataType() ?: AdDataType.UNKNOWN

    override fun stop() {
        viewRef.clear()
    }

    override fun release() {
        stop()
        bannerAd = null
        dataHolder = null
    }
}

/** InMobi's banner config: where the banner's WebView and markup are looked for ("wv"). */
typealias InMobiBannerConfig = InMobiAdProvider

/** The registry of the networks' configs under the name the InMobi adapters give it. */
typealias AdNetworksConfig = AdSdkRegistry

/** The InMobi banner's player muter: a banner has no player. */
internal typealias DataCollector = NoOpPlayerMuter

/** The InMobi adapters' name for the guarded call of [JsonFieldReader]. */
typealias SafeRunner = JsonFieldReader
