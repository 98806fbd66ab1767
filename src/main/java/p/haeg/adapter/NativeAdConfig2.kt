/*
 * Native-format config that builds four landing-page detail objects when the base class parses
 * details. They come from the "l_page", "l_dpage", "a_l_page" and "l_d" entries of formatJson.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

class NativeAdConfig2(
    obj: JSONObject?
) : AdFormatConfig(obj,"native") {

    /**
     * These lateinit fields are set only by parseDetails or the load methods, and reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var landingPageByCallToAction: RefGenericConfigAdNetworksDetails
    lateinit var landingPageByDescription: RefGenericConfigAdNetworksDetails
    lateinit var alternativeLandingPage: RefGenericConfigAdNetworksDetails
    lateinit var landingPageData: RefGenericConfigAdNetworksDetails


    override fun parseDetails() {
        super.parseDetails()
        loadLandingPageByCallToAction()
        loadLandingPageByDescription()
        loadAlternativeLandingPage()
        loadLandingPageData()
    }


    /**
     * If formatJson or the key is absent, the details constructor receives null, which also holds
     * for the other three loaders.
     */
    fun loadLandingPageData() {
        landingPageData = RefGenericConfigAdNetworksDetails(
            formatJson?.optJSONObject("l_d")
        )

    }

    fun loadAlternativeLandingPage() {
        alternativeLandingPage = RefGenericConfigAdNetworksDetails(
            formatJson?.optJSONObject("a_l_page")
        )

    }

    fun loadLandingPageByCallToAction() {
        landingPageByCallToAction = RefGenericConfigAdNetworksDetails(
            formatJson?.optJSONObject("l_page")
        )

    }

    fun loadLandingPageByDescription() {
        landingPageByDescription = RefGenericConfigAdNetworksDetails(
            formatJson?.optJSONObject("l_dpage")
        )

    }


}
