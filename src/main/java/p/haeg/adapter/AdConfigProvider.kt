package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import org.json.JSONObject

/**
 * The config of a network's ad format whose data is read by reflection under [reflectionId]: its
 * section of [obj] ([configJson]) and where the ad's tag is found.
 */
open class AdConfigProvider(val reflectionId: ReflectionId, obj: JSONObject?, val adFormat: String) {
    var configJson: JSONObject = obj?.optJSONObject(adFormat) ?: JSONObject()

    var tagDetails: RefJsonConfigAdNetworksDetails = RefJsonConfigAdNetworksDetails()

    fun getNetworkDetails(): RefJsonConfigAdNetworksDetails? = tagDetails

    /** Reads the details from [configJson]; the subclasses add theirs. */
    open fun parseConfig() {}
}
