/*
 * Extends the base config, built with the "native" key, with two extra sections read from the
 * config JSON: "j_data" is wrapped as a JSON details object and "l_page" as a string details
 * object. loadAllConfigs runs the base load and then both section loaders, in that order.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/**
 * lateinit properties are assigned only through loadAllConfigs. Reading them before it runs throws
 * UninitializedPropertyAccessException.
 */
class NativeAdNetworkConfig(obj: JSONObject?) : BaseAdConfig(obj, "native") {

    lateinit var jsonData: RefJsonConfigAdNetworksDetails
        private set

    fun setJsonData(value: RefJsonConfigAdNetworksDetails) {
        this.jsonData = value
    }

    lateinit var landingPage: RefStringConfigAdNetworksDetails
        private set

    fun setLandingPage(value: RefStringConfigAdNetworksDetails) {
        this.landingPage = value
    }

    override fun loadAllConfigs() {
        super.loadAllConfigs()
        loadJsonData()
        loadLandingPage()
    }

    private fun loadJsonData() {
        // optJSONObject returns null when the key is missing or is not an object. A null config
        // does the same through ?. so the wrapper gets null and no exception is thrown.
        setJsonData(RefJsonConfigAdNetworksDetails(config?.optJSONObject("j_data")))
    }

    private fun loadLandingPage() {
        setLandingPage(
            RefStringConfigAdNetworksDetails(
                config?.optJSONObject(
                    "l_page",
                )
            )
        )
    }

}
