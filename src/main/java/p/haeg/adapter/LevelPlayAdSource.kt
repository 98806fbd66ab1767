/*
 * Resolves the ad object behind a mediated ad and records on the shared AdNetworkParams whether
 * bid data was found (rewarded) and what that data is (adObject). resolveAdObject picks a path by
 * mediator. MAX reads the bid response. LevelPlay and ironSource pull the Unity Ads rewarded entry
 * out of the adapters holder and then its server data. Other mediators get the loaded ad as it is.
 * The network handler comes from the factory held in adapter, which release drops.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData

internal class LevelPlayAdSource(val adParams: AdNetworkParams) : AdHolder2() {

    /**
     * Set to null by release, after which createAdNetwork returns null.
     */
    private var adapter: BidderFactory? = AdHandlerFactory()

    init {
        initialize()
    }

    override fun resolveAdObject(): Any? = with(adParams.mediatorExtraData) {
        when(mediatorSdk) {
            AdSdk.MAX -> findMaxAdObject()
            AdSdk.LEVELPLAY, AdSdk.IRONSOURCE -> findAdObject()
            else -> adParams.loadedAd
        }
    }

    override fun createAdParams(): AdNetworkParams = adParams

    override fun createAdData(): Nothing? =
        null

    override fun createAdNetwork(): AdEventListener4? =
        adapter?.create(adParams)

    /**
     * For a LevelPlay ad, rewarded is set to true even when no matching adapter entry is found.
     */
    private fun findAdObject(): Any? {
        if(LevelPlayAdapterHelper.isLevelPlayAd(adParams.loadedAd)) {
            adParams.rewarded = true
            return findLevelPlayAdObject().apply {
                adParams.adObject = extractServerData(this)
            }
        }
        adParams.rewarded = false
        return null
    }

    private fun extractServerData(adObject: Any?): String? {
        // Checks for the ironSource AdData class first, so that without it the result is null
        // instead of a failure to load the class.
        if (!ClassChecker.classExists("com.ironsource.mediationsdk.adunit.adapter.utility.AdData")) {
            return null
        }
        val adData = ObjectFactory.create(AdData::class.java, adObject, 0)
        return adData?.serverData
    }

    /**
     * Unlike the LevelPlay path, this returns the loaded ad itself; the bid response goes only
     * into adObject.
     */
    private fun findMaxAdObject(): Any? {
        MaxResponseHelper.getBidResponse(adParams.loadedAd)?.let {
            adParams.rewarded = true
            adParams.adObject = it
        } ?: run {
            adParams.rewarded = false
            adParams.adObject = null
        }
        return adParams.loadedAd
    }

    /**
     * Finds the map that holds the ad id and keeps only entries whose key contains both the id and
     * "rewardedVideo-UnityAds" and whose value passes isValidAdapter; the first one supplies the
     * ad object. A parent that is not a Map makes the cast throw.
     */
    private fun findLevelPlayAdObject(): Any? {
        if(ClassChecker.classExists("com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper")) {
            val adId = LevelPlayAdapterHelper.getAdInfo(adParams.loadedAd)?.adId
            if (adId != null) {
                // Pick the Unity Ads rewarded entry that belongs to this ad id
                return AdStringFinder
                    .findString(LevelPlayAdapterHelper.getAdaptersHolder(), adId, 0)?.parent?.let { holder ->
                        (holder as Map<*, *>).asSequence()
                            .filter {
                                "${it.key}".contains(adId)
                                        && "${it.key}".contains("rewardedVideo-UnityAds")
                                        && LevelPlayAdapterHelper.isValidAdapter(it.value)
                            }
                            .toList()
                            .firstOrNull()?.value?.let {
                                LevelPlayAdapterHelper.extractAdObject(it)
                            }
                    }
            }
        }
        return null
    }

    override fun release() {
        adapter = null
        super.release()
    }
}
