package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/** A config section naming a value of an ad's data: its key and the pattern that cuts it out. */
open class RefStringConfigAdNetworksDetails(json: JSONObject? = null) : RefGenericConfigAdNetworksDetails(json) {
    val key: String? = json?.optString("key")?.takeIf { it.isNotEmpty() }
    val reg: String? = json?.optString("reg")?.takeIf { it.isNotEmpty() }
}
