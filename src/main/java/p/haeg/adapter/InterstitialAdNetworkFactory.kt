/*
 * Builds the event adapter for an interstitial. Rewarded params get an HTML extractor bound to
 * adObject. All others get a reflection extractor that reads INTERSTITIAL_AD_OBJECT from loadedAd
 * with the params' renderer. The extractor is stored on the params before the adapter is chosen by
 * the mediator's ad format.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class InterstitialAdNetworkFactory : AdNetworkFactory3 {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        val adDataExtractor = if (adNetworkParams.isRewarded) {
            HtmlAdData(adNetworkParams.mediatorExtraData.mediatorSdk).apply {
                bindAdView(WeakReference(adNetworkParams.adObject))
            }

        } else {
            ReflectionAdData(
                mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adFormat = adNetworkParams.mediatorExtraData.adFormat,
                reflectionId = ReflectionId.INTERSTITIAL_AD_OBJECT,
                renderer = adNetworkParams.renderer
            ).apply {
                // A WeakReference lets the loaded ad be collected while this extractor still holds
                // it.
                bindAdView(WeakReference(adNetworkParams.loadedAd))
            }
        }

        // The extractor must be on the params before the adapter constructors below receive them.
        adNetworkParams.dataExtractor = adDataExtractor

        // An AdMob rewarded interstitial gets its own adapter; every interstitial gets the interstitial one.
        val obj = when (adNetworkParams.mediatorExtraData.adFormat) {
            AdFormat.REWARDED_INTERSTITIAL -> AdmobRewardedInterstitialAdapter(adNetworkParams)
            else -> AdNetworkResultImpl(adNetworkParams)
        }
        return obj
    }
}
