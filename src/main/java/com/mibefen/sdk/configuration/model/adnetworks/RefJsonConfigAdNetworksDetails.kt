package com.mibefen.sdk.configuration.model.adnetworks

import org.json.JSONObject

/** A config section naming JSON inside an ad object. */
open class RefJsonConfigAdNetworksDetails(json: JSONObject? = null) : RefGenericConfigAdNetworksDetails(json)
