package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

/**
 * The AdMob config section of one ad format ([format] in [adMobObj]): where, in an ad, its JSON data
 * ("data") and the banner's JSON ("json") lie, and the text holding the creative id with the pattern
 * that cuts it out ("cid"); the subclasses read more details in [parseConfig].
 */
open class BaseAdMobConfig(adMobObj: JSONObject?, format: String) {
    val configObject: JSONObject = adMobObj?.optJSONObject(format) ?: JSONObject()

    private val jsonDataDetails = RefJsonConfigAdNetworksDetails(configObject.optJSONObject("data"))
    private val bannerJsonDetails = RefJsonConfigAdNetworksDetails(configObject.optJSONObject("json"))
    private val cidRegexDetails = RefStringConfigAdNetworksDetails(configObject.optJSONObject("cid"))

    fun getJsonDataDetails(): RefJsonConfigAdNetworksDetails = jsonDataDetails

    fun getBannerJsonDetails(): RefJsonConfigAdNetworksDetails = bannerJsonDetails

    fun getCidRegexDetails(): RefStringConfigAdNetworksDetails = cidRegexDetails

    /** The text under the creative id's key inside [adObject]; null when none is found. */
    fun getContentUrl(adObject: Any?, mediationSdk: AdSdk, adFormat: AdFormat): String? =
        AdStringFinder.findString(adObject, cidRegexDetails.key, cidRegexDetails.getActualMd(mediationSdk, adFormat))?.getObject()

    open fun parseConfig() {}
}
