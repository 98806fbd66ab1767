package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import net.pubnative.lite.sdk.views.HyBidAdView

class VerveBannerAdapter(private val adNetworkParams: AdNetworkParams) : AdHolder2() {

    /**
     * Null when the Verve banner entry is missing or not a BannerJsonConfig; objMd then defaults
     * to 1.
     */
    private val bannerConfig by lazy {
        AdSdkRegistry.get()
            .find(AdSdk.VERVE, AdFormat.BANNER) as? BannerJsonConfig
    }

    override fun createAdNetwork() =
        AdNetworkAdapterFactory(bannerConfig).createAdNetwork(createAdParams())

    override fun createAdData(): AdEventListener3? = null

    override fun resolveAdObject(): Any? {
        ClassChecker.requireClass("net.pubnative.lite.sdk.views.HyBidAdView")
        val obj = ObjectFactory.createObject(
            id = ReflectionId.VERVE_BANNER_OBJECT,
            clazz = HyBidAdView::class.java,
            loadedAd = adNetworkParams.loadedAd,
            objMd = bannerConfig?.objMd ?: 1
        )
        // Falls back to the loaded ad when the factory yields null.
        return obj as HyBidAdView? ?: adNetworkParams.loadedAd
    }

    override fun createAdParams(): AdNetworkParams = adNetworkParams

}
