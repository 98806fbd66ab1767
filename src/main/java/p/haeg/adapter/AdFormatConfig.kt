package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The config section of one ad format ([adFormat] in [obj]): its timing values and, in the
 * subclasses, the details read by [parse] and [parseDetails] when it is built.
 */
open class AdFormatConfig(obj: JSONObject?, val adFormat: String) : AdConfig4 {
    /** The format's section; null when [obj] has none. */
    val jsonConfig: JSONObject? = obj?.optJSONObject(adFormat)

    val formatJson: JSONObject? get() = jsonConfig

    init {
        parse()
        parseDetails()
    }

    /** Where, in an ad object, the format's ad data (HTML or JSON) and its VAST data are found. */
    val data: com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails by lazy { com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails(jsonConfig?.optJSONObject("data")) }

    val vastData: com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails by lazy { com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails(jsonConfig?.optJSONObject("vast")) }

    open fun parse() {}

    open fun parseDetails() {}

    override fun getTimeout(): Int = jsonConfig?.optInt("timeout", 0) ?: 0

    override fun getInterval(): Int = jsonConfig?.optInt("interval", 0) ?: 0

    override fun getMaxCount(): Int = jsonConfig?.optInt("maxCount", 0) ?: 0

    /** The format configs as a whole: they are ready once the SDK config has loaded. */
    companion object {
        fun getInstance(reload: Boolean): Companion {
            if (reload) AHConfig.sdkConfig.setShouldRefresh(true)
            return this
        }

        /** Runs the block on the shared scope when the SDK config is loaded; else it is dropped. */
        fun runWhenReady(block: () -> Unit) {
            ScopeProvider.sharedScope.launch {
                if (AHConfig.sdkConfig.isLoaded()) block()
            }
        }
    }
}
