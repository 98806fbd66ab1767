package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * AdMob's interstitial config: the pattern of the creative id in the ad's text ("cid": reg, and
 * the search depth), and the patterns tried on the ad's debug dialog ("cids").
 */
class AdMobInterstitialConfig(json: JSONObject?) {
    val details: RefStringConfigAdNetworksDetails? = json?.optJSONObject("cid")?.let { RefStringConfigAdNetworksDetails(it) }
    val detailsList: List<RefStringConfigAdNetworksDetails>? = json?.optJSONArray("cids")?.let { array ->
        (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let { item -> RefStringConfigAdNetworksDetails(item) } }
    }

    /** A text held in [objectToSearchIn] in which the creative id pattern matches; null for none. */
    fun findMatchingValue(objectToSearchIn: Any?, mediatorSdk: AdSdk, adFormat: AdFormat): String? {
        val pattern = details?.reg?.let { Pattern.compile(it) } ?: return null
        return ObjectFactory.findResult(
            ReflectionId.UNCACHEABLE,
            String::class.java,
            objectToSearchIn,
            details.getActualMd(mediatorSdk, adFormat),
            accept = { pattern.matcher(it).find() }
        )?.getObject()
    }
}
