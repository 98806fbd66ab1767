package com.mibefen.sdk.configuration.model.adnetworks.player

import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject

/**
 * The player config of a network's ad format: a "base" section and, per data type ("vast", "json",
 * "mraid"), a section that replaces it for ads of that type. [setup] reads the sections.
 */
open class RefPlayerConfigAdNetworksDetails(private val json: JSONObject? = null) : RefPlayerConfigBase(json?.optJSONObject("base")) {
    private val byDataType = HashMap<AdDataType, RefPlayerConfigBase>()

    fun setup() {
        byDataType.clear()
        for (adDataType in AdDataType.values()) {
            json?.optJSONObject(adDataType.name.lowercase())?.let { byDataType[adDataType] = RefPlayerConfigBase(it) }
        }
    }

    /** The section of this data type, else the base one. */
    fun getPlayerConfig(adDataType: AdDataType): RefPlayerConfigBase = byDataType[adDataType] ?: this

    companion object {
        @JvmStatic
        fun fromJSONObject(json: JSONObject?): RefPlayerConfigAdNetworksDetails = RefPlayerConfigAdNetworksDetails(json)
    }
}
