/*
 * Chartboost interstitial adapter over a fixed set of network params. It creates the interstitial
 * handler from those params. It resolves the ad object by mediator, using the Chartboost
 * interstitial config's path.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class ChartboostAdNetworkAdapter(private val adNetworkParams: AdNetworkParams): AdHolder2() {

    override fun createAdNetwork(): AdEventListener4 {
        return ChartboostInterstitialAdHandler().create(createAdParams())
    }

    override fun resolveAdObject(): Any? {
        val mediator = createAdParams().mediatorExtraData.mediatorSdk

        // ADMOB, GAM, ADMOST and GRAVITE resolve directly. MAX first records bid data on the
        // params. Any other mediator gets the loaded ad unchanged.
        return when (mediator) {
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE -> {
                AdObjectResolver.resolve(createAdParams().loadedAd, chartboostConfig()?.details?.md)
            }
            AdSdk.MAX -> {
                resolveMaxBidding()
            }
            else -> createAdParams().loadedAd
        }
    }

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdData(): Nothing? {
        return null
    }

    private fun resolveMaxBidding(): Any? {
        // Updates the shared params as a side effect: a found bid response sets rewarded and
        // stores it as adObject, and no response resets both. The return value is resolved the
        // same way either way.
        val bidResponse = MaxResponseHelper.getBidResponse(createAdParams().loadedAd)
        if (bidResponse != null) {
            createAdParams().rewarded = true
            createAdParams().adObject = bidResponse
        } else {
            createAdParams().rewarded = false
            createAdParams().adObject = null
        }
        return AdObjectResolver.resolve(createAdParams().loadedAd, chartboostConfig()?.details?.md)
    }

    private fun chartboostConfig(): ChartboostConfig? {
        // The safe cast gives null for a config of another type, so resolution then gets a null
        // path.
        return AdSdkRegistry.getInstance()
            .getConfig(AdSdk.CHARTBOOST, AdFormat.INTERSTITIAL) as? ChartboostConfig
    }
}
