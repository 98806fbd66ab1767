/*
 * Finds, by reflection, the Mintegral rewarded object behind an ad loaded through a mediator,
 * choosing the lookup path by mediator SDK. For an unlisted mediator the loaded ad itself is used.
 * For IronSource and LevelPlay, the object comes from globalData, cached under the placement id,
 * or else from a listener map on the current activity; the first object found there is written
 * back into globalData. createAdNetwork then chooses which adapter handles the ad, based on the
 * mediator.
 */
package p.haeg.adapter

import android.app.Activity
import android.app.Application
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.ads.mediation.mintegral.mediation.MintegralRewardedAd
import com.mbrg.adapter.custom.rewardbetaadapter.AdmobNewRewardVideoAdapter
import com.mbridge.msdk.out.MBBidRewardVideoHandler

class RewardedAdNetwork(
    val adNetworkParams: AdNetworkParams
): AdHolder2(){
    /**
     * ADMOB and GAM go to the AdMob path; MAX, ADMOST and GRAVITE go to the MAX path; MESON and
     * the IronSource pair each have their own path.
     */
    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.ADMOB, AdSdk.GAM -> createAdmobRewardedAd()
            AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> createMaxRewardedAd()
            AdSdk.MESON -> createMesonRewardedAd()
            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> createIronSourceRewardedAd()
            else -> adNetworkParams.loadedAd
        }
    }

    fun createAdmobRewardedAd(): Any? {
        // The beta reward adapter class is checked first; the mediation adapter class is used only
        // when the beta class is absent.
        if (ClassChecker.isClassPresent("com.mbrg.adapter.custom.rewardbetaadapter.AdmobNewRewardVideoAdapter")) {
            val paramsClazzes = arrayOf<Class<*>>(Activity::class.java, Application::class.java)
            return ObjectFactory.create(
                ReflectionId.MINTEGRAL_ADMOB_REWARDED_OBJECT,
                AdmobNewRewardVideoAdapter::class.java,
                adNetworkParams.loadedAd,
                paramsClazzes,
                9
            )
        }

        if (ClassChecker.isClassPresent("com.google.ads.mediation.mintegral.mediation.MintegralRewardedAd")) {
            val paramsClazzes = arrayOf<Class<*>>(Activity::class.java, Application::class.java)
            return ObjectFactory.create(
                ReflectionId.MINTEGRAL_ADMOB_REWARDED_OBJECT,
                MintegralRewardedAd::class.java,
                adNetworkParams.loadedAd,
                paramsClazzes,
                9
            )
        }

        // Neither adapter class is on the classpath.
        return null
    }

    fun createMaxRewardedAd(): Any? {
        if (ClassChecker.isClassPresent("com.mbridge.msdk.out.MBBidRewardVideoHandler")) {
            // The hard cast throws if the registry returns a config of another type for MINTEGRAL
            // REWARDED.
            val config = AdSdkRegistry.getInstance().getConfig(AdSdk.MINTEGRAL, AdFormat.REWARDED) as MintegralRewardedConfig
            return ObjectFactory.create(
                ReflectionId.MINTEGRAL_MAX_REWARDED_OBJECT,
                MBBidRewardVideoHandler::class.java,
                adNetworkParams.loadedAd,
                config.rewardedDetails.md
            )
        }
        return null
    }

    fun createMesonRewardedAd(): Any? {
        if (ClassChecker.isClassPresent("com.mbridge.msdk.out.MBBidRewardVideoHandler")) {
            // This path passes no reflection id, unlike the AdMob and MAX paths.
            return ObjectFactory.create(
                MBBidRewardVideoHandler::class.java,
                adNetworkParams.loadedAd,
                3
            )
        }

        return null
    }

    fun createIronSourceRewardedAd(): Any? {
        // The current activity comes from LevelPlayAdapterHelper and may be null, in which case
        // only the globalData cache is tried.
        return resolveMintegralRewardObject(LevelPlayAdapterHelper.getActivity())
    }

    /**
     * Tries the value cached in globalData under the ad's placement id first. Only if that
     * yields nothing does it reflect into the activity's Mintegral listener map. Returns null when
     * both fail, or when the map is null or empty.
     */
    fun resolveMintegralRewardObject(currentActivity: Any?): Any? {
        var rewardObject: Any? = null

        globalData?.let {
            val dataObject =
                it[createAdParams().mediatorExtraData.placementId]
            rewardObject = LevelPlayAdapterHelper.extractRewardObject(dataObject)

            if (rewardObject != null) {
                return rewardObject
            }
        }

        currentActivity?.let {
            // Looks for an object matching "Mintegral" inside the activity; when none is found,
            // the result stays null.
            val wrapper = ObjectFactory.searchObject(it, "Mintegral", 0)

            wrapper?.let {
                val rewardedVideoPlacementIdToSmashListener = ReflectionUtils.getFieldFromHierarchy(
                    it.getObject(),
                    "mRewardedVideoPlacementIdToSmashListener",
                    0,
                    Map::class.java
                )

                if (!rewardedVideoPlacementIdToSmashListener.isNullOrEmpty()) {
                    rewardObject = pickRewardObject(rewardedVideoPlacementIdToSmashListener)
                }
            }
        }


        return rewardObject
    }

    /**
     * Takes the first value of the map in its iteration order. With a non-null placement id,
     * globalData is replaced by a one-entry map holding that value, even if the extraction then
     * fails. When there is no value, no placement id, or the extraction returns null, it falls
     * back to the loaded ad.
     */
    fun pickRewardObject(objects: Map<*, *>): Any? {
        val random = objects.values.firstOrNull()
        if (random != null) {
            var rewardObject: Any? = null
            val adNetworkKey = createAdParams().mediatorExtraData.placementId
            if (adNetworkKey != null) {
                globalData = mapOf(adNetworkKey to random)
                rewardObject = LevelPlayAdapterHelper.extractRewardObject(random)
            }
            if (rewardObject != null) {
                return rewardObject
            }
        }

        return createAdParams().loadedAd
    }

    /**
     * Only IronSource and LevelPlay get the full-screen adapter of the Mintegral ad; every other
     * mediator gets the Moloco handler. Each call builds a new adapter.
     */
    override fun createAdNetwork(): AdEventListener4? {
        return when (createAdParams().mediatorExtraData.mediatorSdk) {
            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> FullScreenAdNetwork(createAdParams(), AdSdk.MINTEGRAL)
            else -> MolocoRewardedAdapter(createAdParams())
        }
    }

    /**
     * Returns the constructor's params unchanged, so every create call shares one instance.
     */
    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    /**
     * This holder never supplies ad data.
     */
    override fun createAdData(): Nothing? {
        return null
    }
}
