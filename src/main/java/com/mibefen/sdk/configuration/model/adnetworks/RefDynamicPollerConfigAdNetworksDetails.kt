package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/** A config section for polling an ad object until what is searched for appears. */
open class RefDynamicPollerConfigAdNetworksDetails(json: JSONObject? = null) : RefGenericConfigAdNetworksDetails(json) {
    companion object {
        @JvmStatic
        fun fromJSONObject(json: JSONObject?): RefDynamicPollerConfigAdNetworksDetails = RefDynamicPollerConfigAdNetworksDetails(json)
    }
}
