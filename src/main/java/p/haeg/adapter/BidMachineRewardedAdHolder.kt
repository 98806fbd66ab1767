/*
 * Holds a loaded rewarded ad and finds the BidMachine ad object behind it, chosen by the mediation
 * SDK. resolveAdObject asks the BidMachine provider under AdMob, GAM and MAX. Under LevelPlay and
 * ironSource it searches the LevelPlay adapter holder. Under any other mediator it uses the loaded
 * ad as it is. createAdNetwork passes the same params to the BidMachine rewarded factory, and no
 * ad data is created.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import io.bidmachine.BidMachineAd

class BidMachineRewardedAdHolder(
    private val adNetworkParams: AdNetworkParams
) : AdHolder2() {
    override fun createAdParams(): AdNetworkParams = adNetworkParams

    // Finds the BidMachine ad held by the LevelPlay adapter registered under the loaded ad's id
    fun findBidMachineAd(): Any? {
        // Both classes are looked up by name first, so the reflective search below runs only when
        // the LevelPlay wrapper and the BidMachine SDK are both present.
        if (!ClassChecker.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper") ||
            !ClassChecker.isClassAvailable("io.bidmachine.BidMachineAd")) {
            return null
        }

        val wrappedAdFinder = LevelPlayAdapterHelper
        val rewardedLevelPlayAdInfo = wrappedAdFinder.getAdInfo(adNetworkParams.loadedAd)
        val adId = rewardedLevelPlayAdInfo?.adId
        // The ad id string is searched for in the adapters holder, and the object containing it is
        // treated as a map. The first entry is kept whose key contains both the id and
        // "rewardedVideo-BidMachine" and whose value passes isValidAdapter. A null ad id matches
        // no entry.
        val mediatedAdapters = (AdStringFinder.findString(wrappedAdFinder.getAdaptersHolder(), adId, 0)?.parent as Map<*, *>?)
                ?.filter {
                    adId != null &&
                            it.key.toString().contains(adId) &&
                            it.key.toString().contains("rewardedVideo-BidMachine") &&
                            wrappedAdFinder.isValidAdapter(it.value)
                }
                ?.values?.firstOrNull()
        // When no adapter matched, result is null; it is still handed to ObjectFactory.create.
        val result = mediatedAdapters?.let { wrappedAdFinder.extractAdObject(it) }
        return ObjectFactory.create(BidMachineAd::class.java, result, 9)
    }

    override fun createAdData(): Nothing? = null

    override fun createAdNetwork(): AdEventListener4 {
        return BidMachineRewardedFactory().createAdapter(adNetworkParams)
    }

    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.MAX -> {
                BidMachineAdProvider.getBidMachineAdObject(
                    AdFormat.REWARDED,
                    adNetworkParams.loadedAd
                )
            }

            AdSdk.LEVELPLAY, AdSdk.IRONSOURCE -> findBidMachineAd()
            else -> adNetworkParams.loadedAd
        }
    }
}
