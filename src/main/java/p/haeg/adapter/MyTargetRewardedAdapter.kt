/*
 * Resolves the rewarded myTarget ad. For MAX, AdMob and GAM, the loaded ad goes through
 * ObjectFactory with BaseAd as the target type and the md value from the registered myTarget
 * rewarded config. Other mediators keep the loaded ad as is. Events come from a MyTargetAdNetwork
 * over the same params.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.common.BaseAd

internal class MyTargetRewardedAdapter(
    private val adNetworkParams: AdNetworkParams,
) : FullScreenAdHolder() {

    override fun resolveAdObject(): Any? {
        val sdk = createAdParams().mediatorExtraData.mediatorSdk
        return when (sdk) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM -> {
                getMyTargetAd()
            }

            else -> {
                createAdParams().loadedAd
            }
        }
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdNetwork(): MyTargetAdNetwork {
        return MyTargetAdNetwork(createAdParams())
    }

    override fun createAdData(): Nothing? {
        return null
    }

    private fun getMyTargetAd(): Any? {
        // Returns null when BaseAd is not on the classpath; unlike the Moloco path, there is no
        // fallback to the loaded ad.
        return if (ClassChecker.isAvailable("com.my.target.common.BaseAd")) {
            val config =
                AdSdkRegistry.getInstance().getConfig(
                    AdSdk.MYTARGET,
                    AdFormat.REWARDED
                ) as MyTargetRewardedConfig
            ObjectFactory.create(
                ReflectionId.MYTARGET_REWARDED_OBJECT, BaseAd::class.java, createAdParams().loadedAd,
                config.rewardedDetails.md
            )
        } else null
    }
}
