/*
 * Resolves which object stands for a Yandex banner, based on the mediator, and builds the network
 * adapter through AdNetworkSelector. MAX first runs MaxAdViewExtractor on the params. MAX, ADMOB
 * and GAM then try to produce a BannerAdView by reflection, while other mediators use the loaded
 * ad directly.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.yandex.mobile.ads.banner.BannerAdView

internal class YandexBannerAdNetwork(private val adNetworkParams: AdNetworkParams,) :
    AdHolder2() {

    override fun createAdParams(): AdNetworkParams = adNetworkParams

    override fun createAdData(): AdEventListener3? = null

    override fun createAdNetwork(): AdEventListener4 {
        return AdNetworkSelector().createAdapter(adNetworkParams)
    }


    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> getMaxBannerView()

            AdSdk.ADMOB, AdSdk.GAM -> createYandexBannerView()

            else -> adNetworkParams.loadedAd
        }
    }

    fun getMaxBannerView(): Any? {
        MaxAdViewExtractor.extract(adNetworkParams)
        return createYandexBannerView()
    }

    fun createYandexBannerView(): Any? {
        // Without the Yandex banner class available, this returns null rather than the loaded ad.
        if (!ClassChecker.isClassAvailable("com.yandex.mobile.ads.banner.BannerAdView")) {
            return null
        }

        val bannerDetails = AdSdkRegistry.getInstance().getConfig(
            AdSdk.YANDEX, AdFormat.BANNER
        ) as YandexBannerConfig

        val bannerAdViewClass = ObjectFactory.create(
            ReflectionId.YANDEX_BANNER_STRUCTURE_DATA,
            BannerAdView::class.java,
            adNetworkParams.loadedAd,
            bannerDetails.bannerDetails.md
        )

        // If reflection yields null, the loaded ad is returned instead.
        return bannerAdViewClass ?: adNetworkParams.loadedAd
    }

}
