/*
 * Supplies the BidMachine interstitial ad object, resolved by which mediator loaded it. For MAX,
 * AdMob and GAM it asks BidMachineAdProvider. For LevelPlay and ironSource it searches the loaded
 * ad's object graph for a BidMachine adapter map and reads its interstitial ad. For any other
 * mediator the loaded ad itself is used. An ad found through LevelPlay or ironSource is also
 * stored in AdHolder2.globalData under its placement id.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.unity3d.mediation.LevelPlay
import io.bidmachine.BidMachineAd

class InterstitialAdapter2(private val adNetworkParams: AdNetworkParams) :
    AdHolder2() {
    override fun createAdParams(): AdNetworkParams = adNetworkParams

    /**
     * No ad data is produced for this format.
     */
    override fun createAdData(): Nothing? = null

    override fun createAdNetwork(): AdEventListener4 {
        // The adapter is built from the same params object that was passed to the constructor.
        return BidMachineInterstitialFactory().createAdapter(createAdParams())
    }

    override fun resolveAdObject(): Any? {
        return when (createAdParams().mediatorExtraData.mediatorSdk) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM -> {
                BidMachineAdProvider.getBidMachineAdObject(AdFormat.INTERSTITIAL,
                    adNetworkParams.loadedAd
                )
            }

            AdSdk.LEVELPLAY, AdSdk.IRONSOURCE -> {
                findBidMachineAd()
            }

            else -> {
                adNetworkParams.loadedAd
            }
        }
    }

    /**
     * LevelPlay and ironSource keep the BidMachine ad inside their ad unit adapters
     */
    private fun findBidMachineAd(): Any? {
        val loadedAd = adNetworkParams.loadedAd ?: return null
        // The search depth comes from the registered BidMachine adapter's network details; it is
        // 10 when no such adapter is registered or md is null.
        val maxSearchGoalDepth = findBidMachineAdapter()?.getNetworkDetails()?.md ?: 10
        ObjectFactory.searchObject(
            loadedAd,
            "BidMachine",
            maxSearchGoalDepth
        )?.let { testSuite ->
            ReflectionUtil.getField(
                testSuite.getObject(),
                "mAdUnitAdapters",
                Map::class.java
            )?.let {
                // The interstitial format key is checked before the rewardedVideo entry.
                val instanceBid = it[LevelPlay.AdFormat.INTERSTITIAL]
                    ?: it["rewardedVideo"]
                // When the map holds neither key, the method falls through to null.
                if (instanceBid != null) {
                    ReflectionUtil.readNestedField(
                        instanceBid,
                        "mInterstitialAd",
                        0,
                        BidMachineAd::class.java
                    )?.let { ad ->
                        val interImpression = adNetworkParams.mediatorExtraData.placementId
                        if (interImpression != null) {
                            // The found ad is recorded under the placement id; this step is
                            // skipped when the identifier is null.
                            AdHolder2.globalData = mapOf(interImpression to ad)
                        }
                        return ad
                    }
                    // An entry without a readable mInterstitialAd yields the loaded ad itself
                    // rather than null.
                    return adNetworkParams.loadedAd
                }
            }
        }
        return null
    }

    private fun findBidMachineAdapter(): BidMachineAdapter? {
        val adapterIterator = AdSdkRegistry.getInstance().getAdapter(AdSdk.BID_MACHINE, AdFormat.INTERSTITIAL)
        // An adapter of any other type counts as absent.
        return if (adapterIterator is BidMachineAdapter) adapterIterator else null
    }
}
