package p.haeg.adapter

import com.mibefen.sdk.engine.AdBlockReason
import org.json.JSONObject

/**
 * Finds the block list's user-defined apps and domains in an ad's data. The block list's
 * "userDefined" entries are {"app": ...} or {"domain": ...} with an "action" (a [MatchAction]
 * name, BLOCK_AND_SEND when unset).
 */
class DataExtractor {

    fun findMatches(adData: JSONObject?): MutableSet<AdMatch> {
        val matches = LinkedHashSet<AdMatch>()
        val text = adData?.toString()?.lowercase() ?: return matches
        val entries = AHConfig.blockListConfig.currentConfig().optJSONArray("userDefined") ?: return matches
        for (i in 0 until entries.length()) {
            val entry = entries.optJSONObject(i) ?: continue
            val actionName = entry.optString("action", MatchAction.BLOCK_AND_SEND.name)
            val action = MatchAction.values().firstOrNull { it.name == actionName } ?: continue
            val app = entry.optString("app").lowercase()
            val domain = entry.optString("domain").lowercase()
            if (app.isNotEmpty() && text.contains(app)) {
                matches.add(AdMatch(AdBlockReason.USER_DEFINED_APP, action, userDefineApp = app))
            }
            if (domain.isNotEmpty() && text.contains(domain)) {
                matches.add(AdMatch(AdBlockReason.USER_DEFINED_DOMAIN, action, userDefineDomain = domain))
            }
        }
        return matches
    }
}
