/*
 * Builds a map of player configurations from the "player" object found under the ad-format key of
 * the given JSON, then answers lookups by owner and ad data type. The constructor fills
 * playerConfigs once, parsing each entry through parseDetails, which also calls setup on it.
 * findPlayerConfig takes the entry for the owner's config name, or else the first entry, and falls
 * back to a new RefPlayerConfigBase.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.adformat.AdDataType

import org.json.JSONObject

open class PlayerConfigHolder(
    jsonObject: JSONObject?,
    val adFormat: String?
) {

    var playerConfigs: MutableMap<String, RefPlayerConfigAdNetworksDetails?> = mutableMapOf()

    init {
        val playerObj = jsonObject?.optJSONObject(adFormat)?.optJSONObject("player")

        if (playerObj != null) {
            try {
                val keys = playerObj.keys().asSequence().toList()
                // A player object whose only key is "base" is one config, stored under "none";
                // otherwise each key is parsed as its own entry. Example: {"base":{...}} gives the
                // single entry "none", while {"a":{...},"b":{...}} gives entries "a" and "b".
                if (keys.size == 1 && keys.contains("base")) {
                    playerConfigs["none"] = parseDetails(playerObj)
                } else {
                    playerObj.keys().forEach { key ->
                        playerConfigs[key] = parseDetails(playerObj.optJSONObject(key))
                    }
                }
            } catch (e: Exception) {
                // An exception part way through keeps the entries already added before it.
                e.logError()
            }
        }
    }

    fun getPlayerConfig(adDataType: AdDataType): RefPlayerConfigBase {
        return findPlayerConfig(adDataType, PlayerConfigOwner.AD)
    }

    fun findPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner) : RefPlayerConfigBase {
        val base = if (playerConfigs.containsKey(playerConfigOwner.configName)) {
            playerConfigs[playerConfigOwner.configName]?.getPlayerConfig(adDataType)
        } else {
            // With no entry for the owner, the first value in map iteration order is used; an
            // empty map gives null here.
            playerConfigs.values.firstOrNull()?.getPlayerConfig(adDataType)
        }
        // A null from either branch, including a key mapped to null, yields a default
        // RefPlayerConfigBase, so callers never receive null.
        base?.let {
            return base
        } ?: run {
            return RefPlayerConfigBase()
        }
    }

    @Throws(IllegalAccessException::class)
    fun parseDetails(playerJsonDetails: JSONObject?): RefPlayerConfigAdNetworksDetails? {
        return RefPlayerConfigAdNetworksDetails.fromJSONObject(playerJsonDetails)?.also {
            it.setup()
        }
    }

}
