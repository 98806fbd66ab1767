package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/** A config section naming JSON inside an ad object, and the key of the value taken from it ("value"). */
open class RefJsonConfigAdNetworksDetails(json: JSONObject? = null) : RefGenericConfigAdNetworksDetails(json) {
    @JvmField val value: String = json?.optString("value").orEmpty()

    fun getValue(): String = value
}
