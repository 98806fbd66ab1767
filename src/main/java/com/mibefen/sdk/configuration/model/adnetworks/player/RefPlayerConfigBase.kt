package com.mibefen.sdk.configuration.model.adnetworks.player

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/** A config section naming an ad's video player inside its ad object. */
open class RefPlayerConfigBase(json: JSONObject? = null) : RefGenericConfigAdNetworksDetails(json)
