package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class NativeAdConfig(obj: JSONObject?) :
    AdFormatConfig(obj, AdFormat.NATIVE.name.lowercase()) {

    lateinit var titleData: RefStringConfigAdNetworksDetails
    lateinit var storeURLData: RefStringConfigAdNetworksDetails

    /**
     * Both lateinit fields are assigned only here, so reading them before parse() throws.
     */
    override fun parse() {
        super.parse()
        loadTitleData()
        loadStoreUrlData()
    }

    private fun loadStoreUrlData() {
        // A null jsonConfig or missing s_data still produces an entry, built from null with an
        // empty default.
        storeURLData =
            RefStringConfigAdNetworksDetails(jsonConfig?.optJSONObject("s_data"), "store_url", "", 7)
    }

    private fun loadTitleData() {
        // The same applies to t_data for the title entry.
        titleData =
            RefStringConfigAdNetworksDetails(jsonConfig?.optJSONObject("t_data"), "title", "", 7)
    }
}
