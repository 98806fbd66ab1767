/*
 * Loads the "rewardedinterstitial" JSON section into typed detail objects. The init block selects
 * that section as configJson, then runs parseConfig. parseConfig runs the base parse and fills
 * tag, generic and two poller details from the "tag", "obj", "adpc" and "epdpc" sub-objects.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import org.json.JSONObject

open class RewardedInterstitialConfig(adMobObj: JSONObject?, reflectionId: ReflectionId) :
    AdConfigProvider(reflectionId, adMobObj, "rewardedinterstitial") {
    lateinit var genericDetails: RefGenericConfigAdNetworksDetails
    lateinit var exoplayerDynamicPoller: RefDynamicPollerConfigAdNetworksDetails
    var adPocPoller: RefDynamicPollerConfigAdNetworksDetails? = null

    init {
        if (adMobObj != null) {
            if (adMobObj.has("rewardedinterstitial")) {
                configJson = adMobObj.optJSONObject("rewardedinterstitial")
            }
        }
        parseConfig()
    }

    /**
     * Final because the constructor calls it, so a subclass cannot override it.
     */
    final override fun parseConfig() {
        super.parseConfig()
        loadTagDetails()
        loadGenericDetails()
        loadAdpcPoller()
        loadEpdpcPoller()
    }

    private fun loadAdpcPoller() {
        // optJSONObject yields null when "adpc" is missing or not an object.
        val obj = configJson.optJSONObject("adpc")
        adPocPoller = RefDynamicPollerConfigAdNetworksDetails.fromJSONObject(obj)
    }

    private fun loadEpdpcPoller() {
        // Unlike adPocPoller, this field is lateinit, so it must be assigned here before any read.
        val obj = configJson.optJSONObject("epdpc")
        exoplayerDynamicPoller = RefDynamicPollerConfigAdNetworksDetails.fromJSONObject(obj)
    }

    private fun loadGenericDetails() {
        genericDetails = RefGenericConfigAdNetworksDetails(configJson.optJSONObject("obj"))
    }

    private fun loadTagDetails() {
        tagDetails = (RefJsonConfigAdNetworksDetails(configJson.optJSONObject("tag")))
    }
}
