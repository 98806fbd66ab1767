/*
 * Supplies AdHolder2 with the parts for a Facebook interstitial: the params, the ad object and a
 * FacebookAdNetwork listener. For MAX, ADMOST and GRAVITE mediation, the Facebook ad object is
 * pulled out of the mediator's object by reflection. For other mediators, the given object is used
 * as it is.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.facebook.ads.InterstitialAd

class InterstitialAdNetworkLoader(
    private val adNetworkParams: AdNetworkParams,
) : AdHolder2() {
    override fun createAdParams() = adNetworkParams
    override fun resolveAdObject() = when (adNetworkParams.mediatorExtraData.mediatorSdk) {
        AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> {
            createFacebookInterstitial()
        }

        else -> {
            adNetworkParams.adObject
        }
    }

    override fun createAdNetwork(): AdEventListener4 = FacebookAdNetwork(adNetworkParams)
    override fun createAdData(): Nothing? = null

    private fun createFacebookInterstitial(): Any? {
        // Returns null when the Facebook InterstitialAd class is not on the classpath, so no
        // config lookup or reflection is attempted.
        if (!ClassChecker.isClassAvailable("com.facebook.ads.InterstitialAd")) return null
        val facebookConfig =
            AdSdkRegistry.getInstance().getConfig(AdSdk.FACEBOOK, AdFormat.INTERSTITIAL)
                    as FacebookInterstitialConfig
        return ObjectFactory.create(
            reflectionId = ReflectionId.FACEBOOK_INTERSTITIAL_OBJECT,
            fieldClass = InterstitialAd::class.java,
            adObject = adNetworkParams.adObject,
            md = facebookConfig.adNetworkDetails.getMd()
        )
    }
}
