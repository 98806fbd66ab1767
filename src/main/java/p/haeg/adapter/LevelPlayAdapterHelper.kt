package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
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
}
