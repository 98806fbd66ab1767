package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

/**
 * Ad Manager's native config: where, in a native ad, its JSON data lies ("json"), the text holding
 * its creative id and the pattern that cuts the id out ("cid"), and the type of the click action
 * to keep ("cat").
 */
class GamNativeConfig(obj: JSONObject?) : AdFormatConfig(obj, "native") {
    private val jsonDetails = RefJsonConfigAdNetworksDetails(jsonConfig?.optJSONObject("json"))
    private val stringDetails = RefStringConfigAdNetworksDetails(jsonConfig?.optJSONObject("cid"))

    fun getJsonDetails(): RefJsonConfigAdNetworksDetails = jsonDetails

    fun getStringDetails(): RefStringConfigAdNetworksDetails = stringDetails

    fun getClickActionType(): Int = jsonConfig?.optInt("cat", 0) ?: 0

    /** The text under the creative id's key inside [adObject]; null when none is found. */
    fun searchText(adObject: Any?, mediationSdk: AdSdk, adFormat: AdFormat): String? =
        AdStringFinder.findString(adObject, stringDetails.key, stringDetails.getActualMd(mediationSdk, adFormat))?.getObject()
}

/** The reflective lookup a native ad of AdMob or Ad Manager is read under. */
class AdmobGamNativeReflectionIds(val ids: ReflectionId)
