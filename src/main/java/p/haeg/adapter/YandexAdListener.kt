package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Reads a Yandex interstitial ad's JSON ad response: the text in the ad object that holds the
 * config's ad list container (its data section: reg, and md for the search depth), parsed by the
 * config's sections into the ad's JSON (or VAST, when the ad carries a video) and creative id.
 */
open class YandexAdListener(private val config: AdConfig2?) : AdDataExtractor<Any>(), AdDataParserContract {

    private var jsonData: JSONObject? = null
    private var vastData: String? = null
    private var creativeId = ""
    private var dataType = AdDataType.UNKNOWN

    override val priority: CreativeType2
        get() = CreativeType2.NORMAL

    override val trackingType: AdLoadType?
        get() = AdLoadType.INTERSTITIAL_AD_JSON

    override fun getData(): Any? = if (dataType == AdDataType.VAST) vastData else jsonData

    override fun getDataType(): AdDataType = dataType

    override fun getAdId(): String = creativeId

    /** True once an ad response was found and parsed. */
    fun isLoaded(): Boolean = jsonData != null

    override fun clearData() {
        jsonData = null
        vastData = null
        creativeId = ""
        dataType = AdDataType.UNKNOWN
    }

    override fun loadAd(adView: WeakReference<Any>) {
        if (isLoaded()) return
        val ad = adView.get() ?: return
        val adConfig = config ?: return
        val dataConfig = adConfig.dataConfig
        val response = StringValueFinder.find(ad, dataConfig.reg, dataConfig.md)?.getObject() ?: return
        val result = parseAdData(response, adConfig)
        creativeId = result.creativeID.orEmpty()
        jsonData = result.json
        vastData = result.vast
        dataType = result.adDataType
    }
}
