/*
 * Loads the "rewarded" ad configuration through the base class and then builds urlsConfig from its
 * "urls" object; urlsConfig can only be read after loadAllConfigs has run.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

class RewardedUrlsConfig(params: JSONObject?) : BaseAdConfig(params, "rewarded") {
    
    lateinit var urlsConfig : RefGenericConfigAdNetworksDetails

    override fun loadAllConfigs() {
        super.loadAllConfigs()
        loadUrlsConfig()
    }

    fun loadUrlsConfig() {
        urlsConfig = RefGenericConfigAdNetworksDetails(config?.optJSONObject("urls"))
    }
}
