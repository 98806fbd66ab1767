package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class NativeAdConfig(obj: JSONObject?) :
    AdFormatConfig(obj, AdFormat.NATIVE.name.lowercase()) {

    lateinit var titleData: RefStringConfigAdNetworksDetails
    lateinit var storeURLData: RefStringConfigAdNetworksDetails
    lateinit var mediaDetails: RefStringConfigAdNetworksDetails

    /**
     * Where a native ad's landing page is found: next to the text matched ("lp"), next to its
     * call-to-action ("lp_cta") or its description ("lp_desc"), else by the fallback ("lp_alt").
     */
    fun getLandingPageData(): RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("lp"))

    fun getLandingPageByCallToAction(): RefGenericConfigAdNetworksDetails? = jsonConfig?.optJSONObject("lp_cta")?.let { RefGenericConfigAdNetworksDetails(it) }

    fun getLandingPageByDescription(): RefGenericConfigAdNetworksDetails? = jsonConfig?.optJSONObject("lp_desc")?.let { RefGenericConfigAdNetworksDetails(it) }

    fun getAlternativeLandingPage(): RefGenericConfigAdNetworksDetails? = jsonConfig?.optJSONObject("lp_alt")?.let { RefGenericConfigAdNetworksDetails(it) }

    /**
     * The lateinit fields are assigned only here, so reading them before parse() throws.
     */
    override fun parse() {
        super.parse()
        loadTitleData()
        loadStoreUrlData()
        loadMediaDetails()
    }

    // The key whose presence marks a native media asset's HTML as the ad's markup.
    private fun loadMediaDetails() {
        mediaDetails = RefStringConfigAdNetworksDetails(jsonConfig?.optJSONObject("m_data"), "<html", "", 7)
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
