package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/**
 * A config section for polling an ad object until what is searched for appears: the first delay
 * ("id", ms), the overall timeout ("to", ms) and how often the delay doubles ("dm"; at least 1).
 */
open class RefDynamicPollerConfigAdNetworksDetails(json: JSONObject? = null) : RefGenericConfigAdNetworksDetails(json) {
    val initialDelayMS: Long = json?.optLong("id", 100L) ?: 100L
    val timeoutMS: Long = json?.optLong("to", 5000L) ?: 5000L
    val delayMultiplier: Int = (json?.optInt("dm", 2) ?: 2).coerceAtLeast(1)

    companion object {
        @JvmStatic
        fun fromJSONObject(json: JSONObject?): RefDynamicPollerConfigAdNetworksDetails = RefDynamicPollerConfigAdNetworksDetails(json)
    }
}
