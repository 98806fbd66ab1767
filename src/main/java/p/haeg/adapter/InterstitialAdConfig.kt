/*
 * Reads the interstitial section of an ad config and, after the base load, wraps its optional
 * "urls" object in a details holder.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

class InterstitialAdConfig(obj: JSONObject?) : BaseAdConfig(obj, "interstitial") {

    lateinit var urls: RefGenericConfigAdNetworksDetails

    override fun loadAllConfigs() {
        super.loadAllConfigs()
        loadUrls()
    }

    fun loadUrls() {
        val urlDetails = config?.optJSONObject("urls")
        urls = RefGenericConfigAdNetworksDetails(urlDetails)
    }
}
