/*
 * Rewarded-format config that takes its timeout, interval and max count from an AdFormatConfig
 * built for "rewarded". At construction it builds string and WebView detail objects from the "raw"
 * and "wv" entries of the nested "rewarded" object.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

class RewardedConfig2(
    obj: JSONObject?
) : AdConfig4 {

    private val baseConfig = AdFormatConfig(obj, "rewarded")
    /**
     * A missing or non-object "rewarded" entry yields an empty object, so both loaders then pass
     * null.
     */
    private val rewardedJson: JSONObject = if (obj?.has("rewarded") == true) {
        obj.optJSONObject("rewarded") ?: JSONObject()
    } else JSONObject()

    lateinit var stringConfig: RefStringConfigAdNetworksDetails
    var webViewConfig: RefGenericConfigAdNetworksDetails? = null
        private set

    override fun getTimeout(): Int = baseConfig.getTimeout()
    override fun getInterval(): Int = baseConfig.getInterval()
    override fun getMaxCount(): Int = baseConfig.getMaxCount()

    /**
     * This block must stay below the property initialisers, which run in source order, or
     * rewardedJson would be unset when loadConfigs reads it.
     */
    init {
        loadConfigs()
    }

    fun loadConfigs() {
        loadStringConfig()
        loadWebViewConfig()
    }

    fun loadStringConfig() {
        stringConfig = RefStringConfigAdNetworksDetails(
            rewardedJson.optJSONObject("raw")
        )
    }

    fun loadWebViewConfig() {
        webViewConfig = RefGenericConfigAdNetworksDetails(
            rewardedJson.optJSONObject("wv")
        )
    }
}
