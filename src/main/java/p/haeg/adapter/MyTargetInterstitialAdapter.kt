package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.common.BaseAd

internal class MyTargetInterstitialAdapter(private val adNetworkParams: AdNetworkParams) :
    AdHolder2(), FullScreenAdListener {

    // The mediator's events reach the adapter's features on the params' event bus, as
    // MyTargetRewardedAdapter's do; the adapter is made first, so that they hear them.
    override fun onAdClicked() {
        adNetwork
        createAdParams().eventBus.post(AdEventType.ON_AD_CLICKED, createAdParams().mediatorExtraData)
    }

    override fun onAdClosed() {
        adNetwork
        createAdParams().eventBus.post(AdEventType.ON_AD_CLOSED, createAdParams().mediatorExtraData)
    }

    override fun onAdShowed(adData: Any?) {
        adNetwork
        createAdParams().eventBus.post(AdEventType.ON_AD_DISPLAYED, adData)
    }

    /**
     * For MAX, ADMOB, GAM, ADMOST and GRAVITE the loaded ad is wrapped as a myTarget object. Any
     * other mediator gets loadedAd back unchanged.
     */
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
        return MyTargetAdAdapterFactory().createAdapter(createAdParams())
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    /**
     * This adapter supplies no ad data.
     */
    override fun createAdData(): Nothing? {
        return null
    }

    private fun createMyTargetAd(): Any? {
        // Returns null without the myTarget SDK, so BaseAd is referenced only when its class can
        // be loaded.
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
