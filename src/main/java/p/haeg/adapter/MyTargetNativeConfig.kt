package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/**
 * myTarget's native config: where a mediator's native ad holds the myTarget ad ("ad"), and the
 * field ("ref": its "key", depth "md", the video's depth "ml") that holds the ad's banner data.
 */
class MyTargetNativeConfig(obj: JSONObject?) : AdFormatConfig(obj, "native") {
    fun getAdObjectConfig(): RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("ad"))

    fun getRefDetails(): RefStringConfigAdNetworksDetails = RefStringConfigAdNetworksDetails(jsonConfig?.optJSONObject("ref"))
}
