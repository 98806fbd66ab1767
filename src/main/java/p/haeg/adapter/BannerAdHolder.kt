package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

/**
 * A banner ad as the verification sees it: the extractor reads the banner's view when the holder is
 * made (not while the ad is paused), and tells its load type, data and creative id.
 */
internal class BannerAdHolder(
    adView: Any?,
    private val mediatorExtraData: MediatorExtraData,
    private val bannerConfig: Any?,
    private val dataExtractor: AdDataExtractor<Any>,
    isPaused: Boolean,
) : AdPlayerState {
    init {
        if (!isPaused) dataExtractor.collectData(WeakReference(adView))
    }

    override val adSdk: AdSdk get() = mediatorExtraData.adNetworkSdk
    override val creativeId: String? get() = dataExtractor.getCreativeId().ifEmpty { mediatorExtraData.creativeId }
    override val extractor: AdDataExtractor2<*>? = null
    override val adConfig: Any? get() = bannerConfig

    /** Whether the banner waits for the arity event before its WebView is handed on (the "tp" config's "e"). */
    val shouldListenToArity: Boolean get() = TagParser.config.enabled

    fun getLoadType(): AdLoadType? = dataExtractor.getAdLoadType()

    fun getDataExtractor(): AdDataExtractor<Any> = dataExtractor

    override fun getAdUnitId(): String = mediatorExtraData.adUnitId ?: ""

    override fun stop() = dataExtractor.clearData()

    override fun release() = dataExtractor.release()
}
