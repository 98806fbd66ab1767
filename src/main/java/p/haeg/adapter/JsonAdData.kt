/*
 * Holds the data of one ad that arrives as a JSONObject. parseAdView parses it once through the
 * config's extractor and stores the creative id, the JSON and the raw VAST string. getData then
 * returns either the JSON or the raw string, depending on the data type the parse reported.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference
import org.json.JSONObject

class JsonAdData(private val config: JsonAdConfig?) : AdDataExtractor<Any>(), AdDataParserContract {

    private var dataType = AdDataType.JSON
    private var creativeId = ""
    private var jsonData: JSONObject? = null
    private var rawData: String? = null

    override val priority: CreativeType2
        get() = CreativeType2.NORMAL
    override fun getAdId(): String = creativeId
    override val trackingType: AdLoadType
        get() = AdLoadType.INTERSTITIAL_AD_JSON
    /**
     * With the default JSON type this returns jsonData, which stays null until a parse succeeds.
     */
    override fun getData(): Any? {
        return if (isJsonData()) {
            jsonData
        } else rawData
    }

    override fun clearData() {
        jsonData = null
        rawData = null
    }

    override fun getDataType(): AdDataType {
        return dataType
    }

    fun isJsonData(): Boolean {
        return dataType == AdDataType.JSON
    }

    override fun release() {

    }

    override fun parseAdView(adView: WeakReference<Any>) {
        // Parsing runs only while both fields are null, so a second call does nothing unless
        // clearData ran first. If the view is not a JSONObject, or the config has no extractor,
        // nothing changes.
        if (jsonData == null && rawData == null) {
            (adView.get() as? JSONObject)?.let { rawData ->
                config?.takeIf { config -> config.extractor != null }?.let { config ->
                    val result = parseAdData(rawData.toString(), config)
                    this.creativeId = result.creativeID.orEmpty()
                    this.jsonData = result.json
                    this.rawData = result.vast
                    // The data type taken from the result decides which stored value getData
                    // returns.
                    dataType = result.adDataType
                }
            }
        }
    }
}
