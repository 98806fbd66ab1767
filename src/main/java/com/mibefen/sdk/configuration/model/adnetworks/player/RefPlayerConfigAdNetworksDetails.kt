package com.mibefen.sdk.configuration.model.adnetworks.player

import org.json.JSONObject

/** The player config of a network's ad format. */
open class RefPlayerConfigAdNetworksDetails(json: JSONObject? = null) : RefPlayerConfigBase(json) {
    companion object {
        @JvmStatic
        fun fromJSONObject(json: JSONObject?): RefPlayerConfigAdNetworksDetails = RefPlayerConfigAdNetworksDetails(json)
    }
}
