/*
 * Supplies a FullScreenAdHolder with the ad object and adapter for one AdNetworkParams. Under the
 * MAX, ADMOB, GAM, ADMOST and GRAVITE mediators, the ad object is rebuilt through ObjectFactory
 * from the loaded ad; under any other mediator, the loaded ad is returned as is.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.common.BaseAd

internal class MyTargetInterstitialAdapter(private val adNetworkParams: AdNetworkParams) :
    FullScreenAdHolder() {

    override fun resolveAdObject(): Any? {
        return when(createAdParams().mediatorExtraData.mediatorSdk){
            AdSdk.MAX -> {
                 createMyTargetAd()
            }

            AdSdk.ADMOB -> {
                 createMyTargetAd()
            }

            AdSdk.GAM -> {
                 createMyTargetAd()
            }

            AdSdk.ADMOST -> {
                createMyTargetAd()
            }

            AdSdk.GRAVITE -> {
                 createMyTargetAd()
            }
            else -> {
                createAdParams().loadedAd
            }
        }
    }

    override fun createAdNetwork(): AdEventListener4 {
        // A new factory and a new adapter are created on each call.
        return MyTargetAdAdapterFactory().createAdapter(createAdParams())
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdData(): Nothing? {
        return null
    }

    private fun createMyTargetAd(): Any? {
        // The class is checked by name first, so when BaseAd is absent the method returns null
        // without touching BaseAd::class.java.
        return if(ClassChecker.isClassAvailable("com.my.target.common.BaseAd")) {
            val adConfig =
                AdSdkRegistry.getInstance().getConfig(AdSdk.MYTARGET, AdFormat.INTERSTITIAL)
                        as MyTargetInterstitialConfig
            ObjectFactory.create(
                ReflectionId.MYTARGET_INTERSTITIAL_OBJECT,
                BaseAd::class.java,
                createAdParams().loadedAd,
                adConfig.getAdSettings().md,
            )
        }
        else {
            null
        }
    }
}
