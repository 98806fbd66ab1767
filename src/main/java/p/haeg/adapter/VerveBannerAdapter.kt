/*
 * Wraps a banner loaded by the HyBid SDK for the shared holder. The banner config is looked up
 * once, lazily, and given to the adapter factory along with the same params this holder was built
 * with. No event listener is created.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import net.pubnative.lite.sdk.views.HyBidAdView

internal class VerveBannerAdapter(private val adNetworkParams: AdNetworkParams) : AdHolder2() {

    private val bannerConfig by lazy {
        AdSdkRegistry.getInstance()
            .getConfig(AdSdk.VERVE, AdFormat.BANNER) as? BannerJsonConfig
    }

    override fun createAdNetwork() =
        AdNetworkAdapterFactory(bannerConfig).createAdapter(createAdParams())

    override fun createAdData(): AdEventListener3? = null

    /**
     * Without HyBidAdView available, the raw loaded ad is returned. Otherwise ObjectFactory builds
     * one, using getObjMd or 1 when there is no banner config, and a null result falls back to the
     * raw ad.
     */
    override fun resolveAdObject(): Any? {
        if (!ClassChecker.isClassAvailable("net.pubnative.lite.sdk.views.HyBidAdView")) return adNetworkParams.loadedAd
        val obj = ObjectFactory.create(
            ReflectionId.VERVE_BANNER_OBJECT,
            HyBidAdView::class.java,
            adNetworkParams.loadedAd,
            bannerConfig?.getObjMd() ?: 1
        )
        return obj as HyBidAdView? ?: adNetworkParams.loadedAd
    }

    override fun createAdParams(): AdNetworkParams = adNetworkParams

}
