package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.facebook.ads.InterstitialAd

class InterstitialAdNetworkLoader(
    private val adNetworkParams: AdNetworkParams,
) : AdLoaderBase<Any, Unit>() {
    override fun getAdNetworkParams() = adNetworkParams
    /**
     * For MAX, AdMost and Gravite the Facebook interstitial is found inside the mediator object.
     * Other mediators pass the ad object through.
     */
    override fun selectExtractor() = when (adNetworkParams.mediatorExtraData.mediatorSdk) {
        AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> {
            createFacebookInterstitial()
        }

        else -> {
            adNetworkParams.adObject
        }
    }

    override fun createPrimaryExtractor() = PrimaryExtractor(adNetworkParams)
    override fun createFallbackExtractor(): Nothing? = null

    private fun createFacebookInterstitial(): Any? {
        // Without the Facebook SDK on the classpath, null is returned before the config cast and
        // reflection.
        if (!ClassChecker.isClassAvailable("com.facebook.ads.InterstitialAd")) return null
        val facebookConfig =
            AdSdkRegistry.getInstance().getConfig(AdSdk.FACEBOOK, AdFormat.INTERSTITIAL)
                    as FacebookInterstitialConfig
        return ObjectFactory.create(
            reflectionId = ReflectionId.FACEBOOK_INTERSTITIAL_OBJECT,
            clazz = InterstitialAd::class.java,
            originalObject = adNetworkParams.adObject,
            actualMd = facebookConfig.adNetworkDetails.getMd()
        )
    }
}
