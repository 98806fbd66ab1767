/*
 * Resolves the ad object behind a Moloco rewarded ad, with the path chosen by mediation SDK.
 * AdMob, GAM, MAX, AdMost and Gravite go through ObjectFactory with Moloco's FullscreenAd type.
 * LevelPlay and IronSource search the LevelPlay adapters holder for a matching Moloco rewarded
 * adapter. Other mediators keep the loaded ad. The LevelPlay path writes rewarded and adObject
 * into the shared AdNetworkParams, so later readers of those params see the outcome of the last
 * resolution.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.moloco.sdk.publisher.FullscreenAd
import org.json.JSONObject

internal class LevelPlayRewardedAdapter(
    private val adNetworkParams: AdNetworkParams,
) : AdHolder2() {

    override fun resolveAdObject(): Any? {
        val sdk = createAdParams().mediatorExtraData.mediatorSdk
        return when (sdk) {
            AdSdk.ADMOB,
            AdSdk.GAM,
            AdSdk.MAX,
            AdSdk.ADMOST,
            AdSdk.GRAVITE,
            ->
                getMolocoAd()

            AdSdk.LEVELPLAY,
            AdSdk.IRONSOURCE,
            ->
                loadLevelPlayAd()

            else -> createAdParams().loadedAd
        }
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdNetwork(): AdEventListener4 {
        return MolocoRewardedAdapterFactory().createAdapter(createAdParams())
    }

    override fun createAdData(): Nothing? {
        return null
    }

    private fun loadLevelPlayAd(): Any? {
        return if (LevelPlayAdapterHelper.isLevelPlayAd(createAdParams().loadedAd)) {
            // Both fields are set before the search below, so they are updated even when
            // getLevelPlayAd finds nothing. A loaded ad that is not a LevelPlay ad sets rewarded
            // to false and yields null.
            createAdParams().rewarded = true
            createAdParams().adObject =
                LevelPlayAdapterHelper.loadAd(createAdParams().loadedAd, this::isCorrectAdData)
            getLevelPlayAd()
        } else {
            createAdParams().rewarded = false
            null
        }
    }

    private fun getLevelPlayAd(): Any? {
        val ironSourceLevelPlayAdInfo =
            LevelPlayAdapterHelper.getAdInfo(createAdParams().loadedAd)
        val ironSourceUniqueAdId = ironSourceLevelPlayAdInfo?.adId

        // The parent of the id's hit in the adapters holder is read as a map. The first entry
        // whose key contains both the id and "rewardedVideo-Moloco", and whose value passes
        // isValidAdapter, supplies the ad object. A missing id, a missing hit or no matching entry
        // gives null.
        ironSourceUniqueAdId?.let { adId ->
            AdStringFinder.findString(
                LevelPlayAdapterHelper.getAdaptersHolder(),
                adId, 0
            )?.parent?.let { adData ->
                val adObject = (adData as Map<*, *>).asSequence().filter { entry ->
                    entry.key.toString()
                        .contains(adId) && entry.key.toString()
                        .contains("rewardedVideo-Moloco") && LevelPlayAdapterHelper.isValidAdapter(entry.value)
                }.toList().firstOrNull()?.let { LevelPlayAdapterHelper.extractAdObject(it.value) }
                return adObject
            }
        }
        return null
    }

    /**
     * Extracts the Moloco full-screen ad (rewarded or interstitial) from the loaded ad, falling back to the loaded ad itself
     */
    private fun getMolocoAd(): Any? {
        return if (ClassChecker.isAvailable("com.moloco.sdk.publisher.FullscreenAd")) {
            val config =
                AdSdkRegistry.getInstance().getConfig(
                    AdSdk.MOLOCO,
                    createAdParams().mediatorExtraData.adFormat
                ) as? MolocoAdConfig
            // md defaults to 0 when no MolocoAdConfig is registered for this ad format. A null
            // result from ObjectFactory falls back to the loaded ad.
            ObjectFactory.create(
                ReflectionId.MOLOCO_REWARDED_OBJECT,
                FullscreenAd::class.java,
                createAdParams().loadedAd,
                config?.data?.md ?: 0
            )
                ?: createAdParams().loadedAd
        } else null
    }


    /**
     * This is the match test passed to LevelPlayAdapterHelper.loadAd. Candidate AdData matches
     * when its serverData contains the non-empty auctionId from the mediator's JSON extra data. It
     * also matches when its configured adUnitId equals the mediator's ad unit id.
     */
    private fun isCorrectAdData(identificationData: Any?): Boolean{
        return if (ClassChecker.isAvailable("com.ironsource.mediationsdk.adunit.adapter.utility.AdData")) {
            val adData = identificationData as? AdData
            if (adData != null) {
                val jsonObj = (createAdParams().mediatorExtraData.extraData as? JSONObject)
                val auctionId = jsonObj?.optString("auctionId") ?: ""
                val adUnitId = adData.configuration?.get("adUnitId") as? String
                val auctionIdMatch = auctionId.isNotEmpty() && adData.serverData?.contains(auctionId) == true

                val matchedByAdUnit = adUnitId == createAdParams().mediatorExtraData.adUnitId

                if (auctionIdMatch || matchedByAdUnit) {
                    true
                } else false
            } else false
        } else false
    }
}
