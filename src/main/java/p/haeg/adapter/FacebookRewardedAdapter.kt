/*
 * Picks the Facebook rewarded ad object according to which mediation SDK delivered the ad, and
 * supplies the shared params and a FacebookAdNetwork built from them.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.facebook.ads.RewardedVideoAd

internal class FacebookRewardedAdapter(
    private val adNetworkParams: AdNetworkParams,
) : AdHolder2() {

    override fun resolveAdObject(): Any? {
        val sdk = createAdParams().mediatorExtraData.mediatorSdk
        return when (sdk) {
            // For MESON, ADMOST and GRAVITE, the loaded ad goes to ObjectFactory with
            // RewardedVideoAd as the target type. Every other mediator gets the loaded ad
            // unchanged.
            AdSdk.MESON, AdSdk.ADMOST, AdSdk.GRAVITE -> {
                getFacebookRewardedAd()
            }

            else -> {
                createAdParams().loadedAd
            }
        }
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdNetwork(): FacebookAdNetwork {
        return FacebookAdNetwork(createAdParams())
    }

    override fun createAdData(): Nothing? {
        return null
    }

    private fun getFacebookRewardedAd(): Any? {
        return if (ClassChecker.isAvailable("com.facebook.ads.RewardedVideoAd")) {
            ObjectFactory.create(
                RewardedVideoAd::class.java, createAdParams().loadedAd, 3
            )
        } else null
    }

}
