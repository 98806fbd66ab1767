/*
 * Locates the interstitial ad object behind a loaded ad, choosing the route by mediator SDK. For
 * IronSource and LevelPlay it uses reflection to reach the mAdUnitAdapters map of an object found
 * by a "Vungle" search. It then takes a placement-to-ad map, either under the LevelPlay
 * interstitial key or under "rewardedVideo", and looks up the placement id in it. The chosen map
 * is kept in globalData, so later getLevelPlayAd calls read it first and search again only when it
 * is empty or lacks the placement.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.unity3d.mediation.LevelPlay

internal class ReflectionAdResolver(private val adNetworkParams: AdNetworkParams) : AdHolder2() {

    fun getRewardedVideoField(
        currentMap: Map<*, *>,
        fieldName: String
    ): Map<*, *>? {
        return currentMap["rewardedVideo"]?.let {
            getFieldMap(it, fieldName)
        }
    }

    fun findInterstitialPlacement(fieldMap: Map<*, *>): Map<*, *>? {
        // The map is read as keyed by LevelPlay.AdFormat only if that class exists and its first
        // key is a LevelPlay.AdFormat.
        if (ClassChecker.classExists("com.unity3d.mediation.LevelPlay\$AdFormat")) {
            // Only the first key decides how the map is keyed; an empty map skips this path.
            val test = fieldMap.keys.firstOrNull()
            if (test is LevelPlay.AdFormat) {
                fieldMap[LevelPlay.AdFormat.INTERSTITIAL]?.let {
                    return getFieldMap(it, "mPlacementToInterstitialAd")
                }
            }
        }
        return null
    }

    override fun resolveAdObject(): Any? {
        return when (createAdParams().mediatorExtraData.mediatorSdk) {
            // These mediators resolve the object through AdObjectFactory with the Vungle
            // interstitial reflection id.
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE -> {
                AdObjectFactory.getAdObject(
                    createAdParams().loadedAd,
                    AdFormat.INTERSTITIAL,
                    ReflectionId.VUNGLE_INTERSTITIAL_OBJECT
                )
            }

            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> {
                getLevelPlayAd()
            }

            else -> {
                // Other mediators use the loaded ad as it is.
                createAdParams().loadedAd
            }
        }
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdData() = null

    fun getLevelPlayAd() =
        globalData
            ?.takeIf { it.isNotEmpty() }
            ?.let { mMaxInstanceData ->
                mMaxInstanceData[createAdParams().mediatorExtraData.placementId] ?: getVungleAd()
            }
            ?: getVungleAd()

    fun getVungleAd(): Any? {

        // Returns null when there is no loaded ad, the "Vungle" search finds nothing, or no
        // mAdUnitAdapters map is read from it.
        createAdParams().loadedAd?.let { ad ->
            val vungleRepository = ObjectFactory.searchObject(ad, "Vungle", 15)

            vungleRepository?.let { repository ->
                val adUnitAdapters = ReflectionUtil.getField(
                    repository.getObject(),
                    "mAdUnitAdapters",
                    Map::class.java
                )

                adUnitAdapters?.let { fieldMap ->
                    findInterstitialPlacement(fieldMap)?.let {
                        // getAdFromMap falls back to the non-null loaded ad, so whenever the
                        // LevelPlay interstitial map exists, its result is returned here and the
                        // rewardedVideo path is not tried.
                        getAdFromMap(it)?.let { ad ->
                            return ad
                        }
                    }

                    // Otherwise the rewardedVideo entry's mPlacementToInterstitialAd map is used
                    // if it is non-empty, else its mInterstitialPlacementToListenerMap, which may
                    // also be null.
                    val map = getRewardedVideoField(fieldMap, "mPlacementToInterstitialAd")?.takeIf { it.isNotEmpty() }
                        ?: getRewardedVideoField(fieldMap, "mInterstitialPlacementToListenerMap")
                    return getAdFromMap(map)
                }
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun getAdFromMap(
        map: Map<*, *>?
    ): Any? {
        // Overwrites globalData with the given map, even when it is null, which makes the next
        // getLevelPlayAd call search again.
        globalData = map as Map<String, Any>?
        globalData?.get(createAdParams().mediatorExtraData.placementId)?.let {
            // Example: with globalData {"p1": ad1}, placement "p1" returns ad1, while placement
            // "p2" falls through to the loaded ad.
            return it
        } ?: run {
            return createAdParams().loadedAd
        }
    }

    fun getFieldMap(field: Any, name: String): Map<*, *>? =
        ReflectionUtil.readNestedField(field, name, 1, Map::class.java)

    /**
     * Handlers come from InterstitialAdFactory, built with the same params this resolver holds.
     */
    override fun createAdNetwork(): AdNetworkHandler {
        return InterstitialAdFactory().createAdapter(createAdParams())
    }
}
