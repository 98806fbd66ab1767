/*
 * Parses one format's slice of an ad network JSON config into typed reference-detail objects. Init
 * narrows the given object to its adFormat entry, and parseAll then fills each field from a fixed
 * key. Every lateinit field is set by parseAll during construction, so all of them can be read
 * once the object exists. Each parse method can be called again later to rebuild a single field
 * from json.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

class BannerConfig3(obj: JSONObject?) : PlayerConfigHolder(obj, "banner") {
    lateinit var data: RefJsonConfigAdNetworksDetails
    lateinit var alternativeData: RefJsonConfigAdNetworksDetails
    lateinit var dataSecond: RefStringConfigAdNetworksDetails
    lateinit var creativeId: RefJsonConfigAdNetworksDetails
    lateinit var webView: RefGenericConfigAdNetworksDetails
    lateinit var googleObject: RefJsonConfigAdNetworksDetails
    lateinit var maxObject: RefJsonConfigAdNetworksDetails
    var dynamicPollerConfig: RefDynamicPollerConfigAdNetworksDetails? = null
    /**
     * Starts as an empty object, so with a null obj, or one without the adFormat key, every lookup
     * returns null. If the key exists but does not hold a JSON object, optJSONObject makes json
     * itself null.
     */
    var json: JSONObject? = JSONObject()

    init {
        if (obj != null) {
            if (obj.has(adFormat)) json = obj.optJSONObject(adFormat)
        }
        // Has to run during construction: reading any lateinit field before its parse method has
        // run throws UninitializedPropertyAccessException.
        parseAll()
    }

    fun parseAlternativeData() =
        run { alternativeData = RefJsonConfigAdNetworksDetails(json?.optJSONObject("alt_data")) }

    fun parseCreativeId() =
        run { creativeId = RefJsonConfigAdNetworksDetails(json?.optJSONObject("crid")) }

    fun parseData() = run { data = RefJsonConfigAdNetworksDetails(json?.optJSONObject("data")) }
    fun parseDynamicPoller() = run {
        val ddpcObject = json?.optJSONObject("ddpc")
        // Unlike the other fields, this one is nullable and is built through a factory from the
        // ddpc object, which may itself be null.
        dynamicPollerConfig = RefDynamicPollerConfigAdNetworksDetails.fromJSONObject(ddpcObject)
    }

    fun parseDataSecond() =
        run { dataSecond = RefStringConfigAdNetworksDetails(json?.optJSONObject("ds")) }

    fun parseGoogleObject() =
        run { googleObject = RefJsonConfigAdNetworksDetails(json?.optJSONObject("g_obj")) }

    fun parseMaxObject() =
        run { maxObject = RefJsonConfigAdNetworksDetails(json?.optJSONObject("m_obj")) }

    fun parseAll() {
        parseData()
        parseAlternativeData()
        parseDataSecond()
        parseCreativeId()
        parseWebView()
        parseGoogleObject()
        parseMaxObject()
        parseDynamicPoller();
    }

    fun parseWebView() = run {
        webView = RefGenericConfigAdNetworksDetails(json?.optJSONObject("wv"))
    }
}
