package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference
import org.json.JSONObject

/** Chartboost's rewarded config: how deep the shown ad's activity holds the VAST player's WebView ("wv", md). */
class ChartboostVastAd(obj: JSONObject?) : AdFormatConfig(obj, "rewarded") {
    fun getVastInfo(): VastInfo = VastInfo(jsonConfig?.optJSONObject("wv"))

    class VastInfo(json: JSONObject?) : RefGenericConfigAdNetworksDetails(json) {
        /** The depth of the search; 0 (nothing is searched) when the config gives none. */
        fun getVastMD(): Int = md ?: 0
    }
}

/** The activities Chartboost's ads show in; no file or config names them. */
object ChartboostActivityRegistry {
    fun getActivityClassNames(): List<String> = emptyList()
}

/** A Chartboost rewarded VAST ad as the verification sees it: the ad (held weakly), its activities, its load type and reader. */
internal class ChartboostVastLoader(
    adView: Any?,
    classNameList: List<String>?,
    private val mediatorExtraData: MediatorExtraData,
    val adLoadType: AdLoadType,
    private val dataExtractor: AdDataExtractor<*>?,
    eventBus: EventBus,
) : ForegroundAdBlockingTracker(classNameList, eventBus), AdPlayerState {
    override val adSdk: AdSdk get() = AdSdk.CHARTBOOST
    override val creativeId: String? get() = dataExtractor?.getCreativeId()?.ifEmpty { null } ?: mediatorExtraData.creativeId
    override val extractor: AdDataExtractor2<*>? = null
    override val adConfig: Any? = null

    init {
        viewRef = WeakReference(adView)
    }

    override fun getAdUnitId(): String = mediatorExtraData.adUnitId ?: ""

    override fun stop() {}

    override fun release() {
        super.release()
        dataExtractor?.release()
    }
}
