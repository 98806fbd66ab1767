package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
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

    /** The ad info LevelPlay keeps in its loaded ad (or the info itself); null when there is none. */
    fun getAdInfo(ad: Any?): LevelPlayAdInfo? =
        ad as? LevelPlayAdInfo ?: ObjectFactory.findObject(ReflectionId.LEVELPLAY_INFO, LevelPlayAdInfo::class.java, ad, 3)

    /** Where ironSource keeps the wrappers of the network adapters it loaded ads with, keyed by ad id and network. */
    fun getSearchRoot(): Any = AdapterBaseWrapper.loaded

    /** Whether a value of that map is ironSource's wrapper of a network adapter. */
    fun isValidAdapter(value: Any?): Boolean = value is AdapterBaseWrapper

    /** The network adapter in ironSource's wrapper (or in the map entry holding it); null for anything else. */
    fun extractAd(adapter: Any?): Any? = ((adapter as? Map.Entry<*, *>)?.value ?: adapter).let { (it as? AdapterBaseWrapper)?.adapter }
}
