/*
 * Holds the parsed detail objects for one ad format of a network's JSON config. The constructor
 * takes the object stored under the format name and hands its "wv", "cid", "obj" and "dpc"
 * sections to four loaders. Each loader replaces its default-built details object only when its
 * section is present, and the getters expose whichever object is current.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import org.json.JSONObject

open class AdNetworkConfig(json: JSONObject?, adFormat: String) : PlayerConfigHolder(json, adFormat), AdConfig3 {
    /**
     * Stays an empty object when json is null or has no entry for adFormat, so every loader then
     * keeps its default.
     */
    private var configJson = JSONObject()
    private var wrapperDetails = RefGenericConfigAdNetworksDetails()
    private var cidDetails = RefJsonConfigAdNetworksDetails()
    private var objDetails = RefGenericConfigAdNetworksDetails()
    private var dynamicPollerDetails = RefDynamicPollerConfigAdNetworksDetails()

    init {
        json?.optJSONObject(adFormat)?.let {
            configJson = it
            loadAllConfigs()
        }
        loadAllConfigs()
    }

    fun getObjDetails(): RefGenericConfigAdNetworksDetails = objDetails

    fun getCidDetails(): RefJsonConfigAdNetworksDetails = cidDetails

    /** The creative id's JSON is where the config's "cid" section says. */
    override fun getReflectionDetails(): RefGenericConfigAdNetworksDetails = cidDetails

    fun getDynamicPollerDetails(): RefDynamicPollerConfigAdNetworksDetails = dynamicPollerDetails

    fun getWrapperDetails(): RefGenericConfigAdNetworksDetails = wrapperDetails

    private fun loadObjDetails() {
        configJson.optJSONObject("obj")?.let {
            objDetails = RefGenericConfigAdNetworksDetails(it)
        }
    }

    private fun loadCidDetails() {
        configJson.optJSONObject("cid")?.let {
            cidDetails = RefJsonConfigAdNetworksDetails(it)
        }
    }

    private fun loadDynamicPollerDetails() {
        configJson.optJSONObject("dpc")?.let {
            // Unlike the other three sections, this one is built through a factory method instead
            // of a constructor.
            val details = RefDynamicPollerConfigAdNetworksDetails.fromJSONObject(it)
            dynamicPollerDetails = details
        }
    }

    private fun loadAllConfigs() {
        loadWrapperDetails()
        loadCidDetails()
        loadObjDetails()
        loadDynamicPollerDetails()
    }

    private fun loadWrapperDetails() {
        configJson.optJSONObject("wv")?.let {
            wrapperDetails = RefGenericConfigAdNetworksDetails(it)
        }
    }
}
