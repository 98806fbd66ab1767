/*
 * Resolves the ad object for a GAM native ad and delegates the network adapter to
 * BannerAdapterFactory. Under a MAX mediator, it records MaxResponseHelper.isNativeAd's result on
 * the params; when the paused flag is set and a Google native class is loaded, it looks up a
 * NativeAd or NativeCustomFormatAd inside the loaded ad. In every other case the loaded ad itself
 * is returned.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class GamNativeAdapter(val adNetworkParams: AdNetworkParams) :
    AdHolder2() {

    private fun findGamConfig(): GamBannerConfig? {
        val gamConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.GAM,
            AdFormat.BANNER
        )

        return gamConfig as? GamBannerConfig
    }

    private fun createCustomFormatAd(md: Int) =
        ObjectFactory.findObject(
            ReflectionId.ADMOB_BANNER_CUSTOM_FORMAT_NATIVE_OBJECT,
            NativeCustomFormatAd::class.java,
            adNetworkParams.loadedAd,
            md
        )

    private fun createNativeAd(md: Int) =
        ObjectFactory.findObject(
            ReflectionId.ADMOB_BANNER_NATIVE_OBJECT,
            NativeAd::class.java,
            adNetworkParams.loadedAd,
            md
        )

    private fun isClassAvailable(className: String): Boolean {
        return ClassChecker.isClassLoaded(className)
    }


    override fun resolveAdObject() =
        when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> resolveNativeAd()
            else -> adNetworkParams.loadedAd
        }

    private fun resolveNativeAd(): Any? {
        try {
            adNetworkParams.adObject =
                MaxResponseHelper.isNativeAd(adNetworkParams.loadedAd)

            val gamConfig = findGamConfig()

            // md comes from the GAM banner config when one is present, and is 2 otherwise; both
            // object lookups receive it.
            val md = gamConfig?.genericConfig?.md ?: 2

            // If the NativeAd class is loaded but no NativeAd is found, a custom-format ad is
            // tried next. The second branch is reached only when NativeAd is absent and the
            // custom-format class is present.
            return if (adNetworkParams.paused && isClassAvailable("com.google.android.gms.ads.nativead.NativeAd")) {
                createNativeAd(md)
                    ?: createCustomFormatAd(md)
            } else if (adNetworkParams.paused && isClassAvailable("com.google.android.gms.ads.nativead.NativeCustomFormatAd")) {
                createCustomFormatAd(md)
            } else {
                adNetworkParams.loadedAd
            }
        } catch (e: Exception) {
            // Any exception during resolution falls back to the loaded ad.
            return adNetworkParams.loadedAd
        }
    }

    override fun createAdData() = null

    override fun createAdParams() = adNetworkParams

    override fun createAdNetwork() =
        BannerAdapterFactory().createAdapter(adNetworkParams)
}
