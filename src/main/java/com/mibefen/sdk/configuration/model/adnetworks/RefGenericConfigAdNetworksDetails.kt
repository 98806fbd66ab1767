package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/** A config section that names where, in a network's ad object, something is found. */
open class RefGenericConfigAdNetworksDetails(json: JSONObject? = null) {
    /** The greatest depth of the search; null for the default. */
    val md: Int? = json?.takeIf { it.has("md") }?.optInt("md")
}
