/*
 * Parses the loaded ad's bid response as JSON and stores the first ad of the first "adSets" entry
 * in the params. A found ad also sets rewarded to true. Any exception is logged.
 */
package p.haeg.adapter

import org.json.JSONArray
import org.json.JSONObject

internal object AdRequestParser {

    fun parse(adNetworkParams: AdNetworkParams) {
        try {
            val bidResponse = MaxResponseHelper.getBidResponse(adNetworkParams.loadedAd)
            // A null response becomes an empty string, which JSONObject rejects by throwing, so
            // the catch logs it and adObject keeps its previous value.
            val adSetsJson: JSONArray? = JSONObject(bidResponse ?: "")
                .optJSONArray("adSets")

            val loadedAdObject = adSetsJson?.optJSONObject(0)
                ?.optJSONArray("ads")
                ?.optJSONObject(0)

            adNetworkParams.adObject = loadedAdObject

            if (adNetworkParams.adObject != null) {
                adNetworkParams.rewarded = true
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
