package p.haeg.adapter

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import com.unity3d.mediation.LevelPlayAdInfo

/** What the LevelPlay mediators read of LevelPlay's ads and adapters. */
object LevelPlayAdapterHelper {
    /** LevelPlay's ads are served through ironSource's adapter: the registry uses it for LevelPlay. */
    fun prepare(adFormat: AdFormat) {
        AdNetworkRegistry.registerLevelPlayAdapter()
    }

    /** The private method of a LevelPlay ad, beside its ad info, that drops the loaded ad. */
    fun getAdInfoMethodName(): String = "invalidate"

    /** The private method of a LevelPlay ad info that marks the ad it tells of as not to be shown. */
    fun impressionMethodName(): String = "invalidate"

    fun creativeId(adInfo: LevelPlayAdInfo): String = adInfo.creativeId

    /** The ad info of a LevelPlay ad: the ad info itself, or the one the ad holds. */
    fun getAdInfo(ad: Any?): LevelPlayAdInfo? =
        ad as? LevelPlayAdInfo ?: ObjectFactory.findObject(ReflectionId.UNCACHEABLE, LevelPlayAdInfo::class.java, ad, 2)

    /** Whether the loaded ad is LevelPlay's: it is or holds LevelPlay's ad info. */
    fun isLevelPlayAd(ad: Any?): Boolean = getAdInfo(ad) != null

    /** ironSource's loaded network adapters, by a key holding the ad id, the format and the network. */
    fun getAdaptersHolder(): Any = AdapterBaseWrapper.LOADED

    fun isValidAdapter(value: Any?): Boolean = value is AdapterBaseWrapper

    /** The network's adapter that a loaded wrapper holds. */
    fun extractAdObject(wrapper: Any?): Any? = (wrapper as? AdapterBaseWrapper)?.adapter

    /** The ironSource ad data inside the loaded ad that [isCorrect] accepts. */
    fun findAdData(ad: Any?, isCorrect: (Any?) -> Boolean): AdData? =
        ObjectFactory.findResult(ReflectionId.UNCACHEABLE, AdData::class.java, ad, null, true) { isCorrect(it) }?.getObject()

    /** The bid (server data) of that ad data. */
    fun loadAd(ad: Any?, isCorrect: (Any?) -> Boolean): String? = findAdData(ad, isCorrect)?.serverData

    /** The activity LevelPlay's ads run in: its adapters are looked for from there. */
    fun getActivity(): android.app.Activity? = ForegroundActivityManager.getForegroundActivity() ?: ReflectionUtils.getTopActivity()

    /** A loaded ad can hold ironSource's data of the ad when the class is there. */
    fun canExtractAdData(loadedAd: Any?): Boolean =
        loadedAd != null && ClassChecker.classExists("com.ironsource.mediationsdk.adunit.adapter.utility.AdData")

    /** The Google interstitial an ad-unit entry of LevelPlay's AdMob adapter is, or holds. */
    fun resolveAd(entry: Any?): Any? = entry as? InterstitialAd ?: ObjectFactory.create(InterstitialAd::class.java, entry, 3)

    /** Mintegral's rewarded handler that a LevelPlay instance entry (or its listener) holds. */
    fun extractRewardObject(entry: Any?): Any? = ObjectFactory.create(MBBidRewardVideoHandler::class.java, entry, 3)
}
