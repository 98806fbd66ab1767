package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/** A config section naming a value of an ad's data: its key and the pattern that cuts it out. */
open class RefStringConfigAdNetworksDetails(
    json: JSONObject? = null,
    defaultKey: String = "",
    defaultReg: String? = null,
    defaultMd: Int? = null
) : RefGenericConfigAdNetworksDetails(json, defaultMd) {
    val key: String = json?.optString("key")?.takeIf { it.isNotEmpty() } ?: defaultKey
    val reg: String? = json?.optString("reg")?.takeIf { it.isNotEmpty() } ?: defaultReg

    /** Two keys in the form "outer:inner", for a value held one level further in. */
    val rawCidRawData: String? = json?.optString("raw")?.takeIf { it.isNotEmpty() }
}
