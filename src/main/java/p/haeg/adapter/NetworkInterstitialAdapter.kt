/*
 * Finds the network's interstitial ad object behind a mediated load, and picks the lookup by
 * mediator. MAX, ADMOST and GRAVITE go through a GAM interstitial search, and MESON goes through
 * an Ad Manager interstitial. LEVELPLAY either uses bidding data on the renderer or walks
 * reflected adapter maps, and other mediators use the loaded ad as it is. Some paths write shared
 * state: resolveAdFromMap replaces globalData, and loadBiddingData sets the rewarded flag and the
 * ad object on the params.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import org.json.JSONObject

class NetworkInterstitialAdapter(private val adNetworkParams: AdNetworkParams) :
    AdHolder2() {

    /**
     * Every call to createAdParams returns the same constructor object, so fields set by the
     * helpers are seen by later reads.
     */
    override fun resolveAdObject(): Any? {
        return when (createAdParams().mediatorExtraData.mediatorSdk) {
            AdSdk.MAX,
            AdSdk.ADMOST,
            AdSdk.GRAVITE -> loadGamInterstitial()

            AdSdk.MESON -> loadAdManagerInterstitial()

            AdSdk.LEVELPLAY -> loadLevelPlayAd()

            else -> createAdParams().loadedAd
        }
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdNetwork(): AdEventListener4 {
        return InterstitialAdNetworkFactory().createAdapter(createAdParams())
    }

    override fun createAdData(): Nothing? {
        return null
    }

    /**
     * Acts only when ad data can be extracted from the loaded ad and a renderer exists and is not
     * destroyed; isCorrectAdData picks the matching entry.
     */
    private fun requestAdWithCallback() {
        if (LevelPlayAdapterHelper.canExtractAdData(createAdParams().loadedAd)) {
            val renderer = createAdParams().renderer
            if (renderer != null && !renderer.isDestroyed()) {
                loadBiddingData(LevelPlayAdapterHelper.findAdData(createAdParams().loadedAd, this::isCorrectAdData))
            }
        }
    }

    private fun getCachedAd(): Any? {
        return LevelPlayAdapterHelper.resolveAd(
            globalData?.get(createAdParams().mediatorExtraData.adUnitId)
        )
    }

    private fun loadAdManagerInterstitial(): Any? {
        return if (ClassChecker.classExists("com.google.android.gms.ads.admanager.AdManagerInterstitialAd")) {
            ObjectFactory.create(AdManagerInterstitialAd::class.java, createAdParams().loadedAd, 3)
        } else {
            null
        }
    }

    /**
     * With a renderer, the result goes into the params object, so this returns null; without one,
     * the ad is searched for in the adapters holder.
     */
    private fun loadLevelPlayAd(): Any? {
        return if (createAdParams().hasRenderer) {
            requestAdWithCallback()
            null
        } else {
            loadAdFromAdapter(LevelPlayAdapterHelper.getAdaptersHolder())
        }
    }

    private fun getGamAdapter(): GamInterstitialAdapter? {
        return AdSdkRegistry.getInstance().getAdapter(AdSdk.GAM, AdFormat.INTERSTITIAL) as? GamInterstitialAdapter
    }

    /**
     * Falls back to the raw loaded ad when the GAM interstitial class is missing; the search
     * passes the GAM adapter's config details when that adapter is registered.
     */
    private fun loadGamInterstitial(): Any? {
        var ad: Any? = null
        if (ClassChecker.classExists("com.google.android.gms.ads.interstitial.InterstitialAd")) {
            ad = ObjectFactory.findObject(
                ReflectionId.GAM_INTERSTITIAL_OBJECT, InterstitialAd::class.java,
                createAdParams().loadedAd,
                getGamAdapter()?.getConfigDetails()?.md
            )
        } else {
            ad = createAdParams().loadedAd
        }
        return ad
    }

    /**
     * Tries the cached entry for the ad unit first, then the interstitial adapter's ad-unit-to-ad
     * map, then its listener map. An empty ad map, or a map with no hit, falls through to the
     * listener map. A missing adapter, search result, field or interstitial entry gives null.
     */
    private fun loadAdFromAdapter(adapter: Any?): Any? {
        globalData?.let {
            getCachedAd()?.let {
                return it
            }
        }
        return adapter?.let { adapterObj ->
            ObjectFactory.searchObject(adapterObj, "AdMob", 8)?.let { adError ->
                ReflectionUtils.getField(adError.getObject(), "mAdUnitAdapters", Map::class.java)
                    ?.let { adUnitAdapters ->
                        adUnitAdapters["interstitial"]?.let { typeAdapter ->
                            ReflectionUtils.getFieldFromHierarchy(
                                typeAdapter,
                                "mAdUnitIdToAd",
                                2,
                                Map::class.java
                            )?.takeIf { it.isNotEmpty() }?.let { map ->
                                resolveAdFromMap(map)?.let {
                                    return it
                                }
                            }
                            return loadAdFromListener(typeAdapter)
                        }
                    }
            }
        }
    }

    private fun loadAdFromListener(adapter: Any?): Any? {
        adapter?.let {
            ReflectionUtils.getFieldFromHierarchy(it, "mAdUnitIdToListener", 2, Map::class.java)
                ?.let { return resolveAdFromMap(it) }
        }
        return null
    }

    /**
     * Non-null data marks the params as rewarded and stores the data as the ad object, while null
     * clears both; the block itself returns null, so the result is null either way.
     */
    private fun loadBiddingData(biddingData: Any?): Any? {
        return SafeCall.getOrNull {
            if (biddingData != null) {
                createAdParams().rewarded = true
                createAdParams().adObject = biddingData
            } else {
                createAdParams().rewarded = false
                createAdParams().adObject = null
            }
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun resolveAdFromMap(map: Map<*, *>): Any? {
        map.let {
            // Replaces globalData as a side effect. Generics are erased, so the cast does not
            // check that keys are strings.
            globalData = it as? Map<String, Any>
            return getCachedAd() ?: createAdParams().loadedAd
        }
    }

    /**
     * Matches when the data's zoneId equals the ad unit id or the placement id, or when a
     * non-empty auctionId from the mediator extra data appears in the server data. For example,
     * extra data {"auctionId":"a1"} matches any serverData containing "a1", even if zoneId
     * differs. Returns false when the IronSource AdData class is absent or the argument is not
     * AdData.
     */
    fun isCorrectAdData(identificationData: Any?): Boolean {
        if (ClassChecker.classExists("com.ironsource.mediationsdk.adunit.adapter.utility.AdData")) {
            (identificationData as? AdData)?.let { ad ->
                val auctionId =
                    (createAdParams().mediatorExtraData.extraData as? JSONObject)?.optString("auctionId").orEmpty()

                val zoneId = ad.configuration?.get("zoneId") as? String

                val idMatch = zoneId == createAdParams().mediatorExtraData.adUnitId ||
                        zoneId == createAdParams().mediatorExtraData.placementId

                val auctionMatch =
                    auctionId.isNotEmpty() && ad.serverData?.contains(auctionId) == true

                return idMatch || auctionMatch
            }
        }
        return false
    }
}
