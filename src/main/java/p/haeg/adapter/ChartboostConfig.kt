package p.haeg.adapter

import com.chartboost.sdk.ads.Ad
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import org.json.JSONObject

/** Chartboost's interstitial config: how deep a mediator's interstitial holds the Chartboost ad ("ad"). */
class ChartboostConfig(obj: JSONObject?) : AdFormatConfig(obj, "interstitial") {
    val details: RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails(jsonConfig?.optJSONObject("ad"))
}

/** Finds the Chartboost ad inside a mediator's ad, at most md levels deep; null when there is none. */
object AdObjectResolver {
    fun resolve(adObject: Any?, md: Int?): Any? {
        if (!ClassChecker.isClassAvailable("com.chartboost.sdk.ads.Ad")) return null
        return adObject as? Ad ?: ObjectFactory.create(ReflectionId.CHARTBOOST_INTERSTITIAL_OBJECT, Ad::class.java, adObject, md)
    }
}

/**
 * Creates the adapter of the Chartboost ad that [ChartboostAdNetworkAdapter] holds: the rewarded
 * VAST adapter for the rewarded ad a MAX bid response tells of, the plain full-screen adapter else.
 */
class ChartboostInterstitialAdHandler {
    fun create(adNetworkParams: AdNetworkParams): AdNetworkHandler =
        if (adNetworkParams.isRewarded) ChartboostRewardedAd(adNetworkParams) else FullScreenAdNetwork(adNetworkParams, AdSdk.CHARTBOOST)
}
