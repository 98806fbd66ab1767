package com.mibefen.sdk.configuration.model.adnetworks

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

/**
 * A config section that names where, in a network's ad object, something is found: the greatest
 * depth of the search (md), the depth of the entry (me), the index of the element taken (ml) and
 * the keys that lead to it. Missing values take the defaults the reader gives.
 */
open class RefGenericConfigAdNetworksDetails(
    json: JSONObject? = null,
    defaultMd: Int? = null,
    defaultMe: Int = 0,
    defaultMl: Int = 0,
    defaultKeys: List<String>? = null
) {
    @JvmField val md: Int? = if (json?.has("md") == true) json.optInt("md") else defaultMd
    @JvmField val me: Int = json?.optInt("me", defaultMe) ?: defaultMe
    val ml: Int = json?.optInt("ml", defaultMl) ?: defaultMl
    /** How deep, inside the object found, the JSON-like map of its details lies ("jmd"). */
    val jsonMD: Int? = if (json?.has("jmd") == true) json.optInt("jmd") else null
    @JvmField val keys: List<String>? = json?.optJSONArray("keys")?.let { array -> (0 until array.length()).map { array.optString(it) } } ?: defaultKeys

    /** The same values as calls, as the network parts read them. */
    fun getMd(): Int? = md

    fun getMe(): Int = me

    fun getKeys(): List<String>? = keys
    private val mediationMd: JSONObject? = json?.optJSONObject("mmd")

    /**
     * The depth for ads of this mediation and format: the "mmd" entry "<sdk>_<format>" (e.g.
     * "admob_rewarded"), else "<sdk>", else [md].
     */
    fun getActualMd(adSdk: AdSdk, adFormat: AdFormat): Int? {
        val sdk = adSdk.getLowerCaseName()
        val entry = "${sdk}_${adFormat.name.lowercase()}"
        return when {
            mediationMd?.has(entry) == true -> mediationMd.optInt(entry)
            mediationMd?.has(sdk) == true -> mediationMd.optInt(sdk)
            else -> md
        }
    }
}
