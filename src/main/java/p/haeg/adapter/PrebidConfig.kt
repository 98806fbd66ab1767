/*
 * Holds the reflection settings for Prebid ads, parsed from JSON. They cover adapter names, a list
 * of ad UUID regex details, and lookup details for ad data, UUIDs, a WebView, dialogs and a
 * poller. The parser reads every field into locals first and fills a new instance only at the end,
 * so a JSONException yields null rather than a partly filled config. The config also acts as its
 * own delegateConfig.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONException
import org.json.JSONObject

internal open class PrebidConfig : BannerAdapterInterface {

    /** A Prebid config registered for a mediation's format is that format's config itself. */
    override val delegateConfig: PrebidConfig get() = this

    /**
     * Stays empty when the "adapters" array is missing.
     */
    var adapterNames: List<String> = emptyList()
    /**
     * The element type allows null, but parsing adds only non-null entries.
     */
    var adapterRegexDetails: List<RefStringConfigAdNetworksDetails?> = emptyList()
    var adData: RefJsonConfigAdNetworksDetails? = null
    var pData: RefGenericConfigAdNetworksDetails? = null
    var adUuid: RefGenericConfigAdNetworksDetails? = null
    var pUuid: RefGenericConfigAdNetworksDetails? = null
    var webView: RefGenericConfigAdNetworksDetails? = null
    var aDialog: RefGenericConfigAdNetworksDetails? = null
    var adPoller: RefDynamicPollerConfigAdNetworksDetails? = null
    var eCDialog: RefGenericConfigAdNetworksDetails? = null

    companion object Companion : JsonParser<PrebidConfig> {
        @JvmStatic
        fun parse(jsonObject: JSONObject?): PrebidConfig? {
            return fromJSONObject(jsonObject)
        }

        override fun fromJSONObject(jsonObject: JSONObject?): PrebidConfig? {
            // Null input gives a null config, not an empty one.
            if(jsonObject == null) {
                return null
            }
            try {
                // optJSONArray returns null for a missing or non-array value, which leaves the
                // list empty. If an element cannot be read as a string, the JSONException is
                // turned into a null config by the catch below.
                val adaptersArray = jsonObject.optJSONArray("adapters")

                val adapters = mutableListOf<String>()
                adaptersArray?.let {
                    for (i in 0 until it.length()) {
                        val adapter = it.getString(i)
                        adapters.add(adapter)
                    }
                }

                val adUuidRegexList = jsonObject.optJSONArray("ad_uuid_regex_list")

                val refConfigAdNetworkDetailsList = mutableListOf<RefStringConfigAdNetworksDetails>()
                adUuidRegexList?.let {
                    for (i in 0 until it.length()) {
                        // Every element must be a JSON object; otherwise getJSONObject throws
                        // JSONException and the whole parse returns null.
                        val refConfigAdNetworkDetails = RefStringConfigAdNetworksDetails(it.getJSONObject(i))
                        refConfigAdNetworkDetailsList.add(refConfigAdNetworkDetails)
                    }
                }

                // A missing key gives a null JSONObject, but a details object is still constructed
                // from it. These fields are therefore set after a successful parse, while adPoller
                // holds whatever fromJSONObject returns.
                val adData = RefJsonConfigAdNetworksDetails(jsonObject.optJSONObject("ad_data"))
                val pData = RefGenericConfigAdNetworksDetails(jsonObject.optJSONObject("p_data"))
                val adUuid = RefGenericConfigAdNetworksDetails(jsonObject.optJSONObject("ad_uuid"))
                val pUuid = RefGenericConfigAdNetworksDetails(jsonObject.optJSONObject("p_uuid"))
                val webView = RefGenericConfigAdNetworksDetails(jsonObject.optJSONObject("wv"))
                val aDialog = RefGenericConfigAdNetworksDetails(jsonObject.optJSONObject("a_dialog"))
                val adPoller = RefDynamicPollerConfigAdNetworksDetails.fromJSONObject(jsonObject.optJSONObject("adpc"))
                val eCDialog = RefGenericConfigAdNetworksDetails(jsonObject.optJSONObject("e_c_dialog"))

                val config = PrebidConfig()
                config.apply {
                    this.adapterNames = adapters
                    this.adapterRegexDetails = refConfigAdNetworkDetailsList
                    this.adData = adData
                    this.pData = pData
                    this.adUuid = adUuid
                    this.pUuid = pUuid
                    this.webView = webView
                    this.aDialog = aDialog
                    this.adPoller = adPoller
                    this.eCDialog = eCDialog
                }
                return config
            } catch (e: JSONException) {
                // Only JSONException is caught, so any other exception from the details
                // constructors reaches the caller.
                return null
            }
        }
    }
}
