/*
 * Extends the base AdMob format config so that parsing also builds a details object from the
 * nested "m_obj" entry of configObject.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

open class AdMobConfig(
    adMobObj: JSONObject?,
    format: String
) : BaseAdMobConfig(adMobObj, format) {
    /**
     * Stays null until parseConfig or loadConfig has run.
     */
    var config: RefGenericConfigAdNetworksDetails? = null
        private set

    override fun parseConfig() {
        super.parseConfig()
        loadConfig()

    }

    fun loadConfig() {
        config = RefGenericConfigAdNetworksDetails(
            configObject.optJSONObject("m_obj")
        )
    }
}
