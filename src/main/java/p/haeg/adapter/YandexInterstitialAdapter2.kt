/*
 * Loads Yandex interstitial ads through one of two extractors, both built during construction from
 * the lazily fetched Yandex config. Rewarded ads use the AdConfig2Holder with the params' ad
 * object, and other ads use the YandexAdListener with the given view. isReady checks the loaded
 * state of the same extractor that loadAd would use.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

import java.lang.ref.WeakReference

class YandexInterstitialAdapter2(
    adNetworkParams: AdNetworkParams
) : AdLoaderBase(adNetworkParams) {

    private val adFormat: AdFormat = AdFormat.INTERSTITIAL

    private val yandexConfig by lazy {
        AdSdkRegistry.getInstance().getConfig(
            AdSdk.YANDEX, adFormat
        ) as? AdConfig2
    }

    fun getYandexAdapter(): AdConfig2? {
        return yandexConfig
    }

    private var primaryLoader: AdDataExtractor<Any>? = YandexAdListener(getYandexAdapter())
    private var secondaryLoader: AdDataExtractor<Any>? = AdConfig2Holder(getYandexAdapter())

    /**
     * The primary factory hands back the AdConfig2Holder and the fallback the YandexAdListener,
     * the reverse of what the field names suggest.
     */
    override fun createPrimaryExtractor(): AdDataExtractor<Any>? {
        return secondaryLoader
    }

    override fun createFallbackExtractor(): AdDataExtractor<Any>? {
        return primaryLoader
    }

    fun isReady(): Boolean =
        if (adNetworkParams.isRewarded) {
            createPrimaryExtractor()?.let { it as? AdConfig2Holder }?.isLoaded() == true
        } else {
            createFallbackExtractor()?.let { it as? YandexAdListener }?.isLoaded() == true
        }

    override fun loadAd(adView: WeakReference<Any>) {
        if (adNetworkParams.isRewarded) {
            createPrimaryExtractor()?.loadAd(WeakReference(adNetworkParams.adObject))
        } else {
            createFallbackExtractor()?.loadAd(adView)
        }
    }
}
