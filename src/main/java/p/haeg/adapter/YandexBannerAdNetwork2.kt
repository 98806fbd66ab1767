/*
 * Holds two Yandex extractors built from the registry's banner config and sends readiness checks
 * and view binding to one of them, based on whether the params mark the ad as rewarded.
 * createPrimaryExtractor hands out secondaryAdapter and createFallbackExtractor hands out
 * primaryAdapter, so rewarded ads use the secondary extractor and all others use the primary one.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class YandexBannerAdNetwork2(adNetworkParams: AdNetworkParams) : AdLoaderBase(adNetworkParams) {

    private val format = AdFormat.BANNER
    /**
     * The lookup happens on first access, which is during construction because both extractors
     * read it. A config of another type gives null.
     */
    private val lazyYandexAd = lazy {
        (AdSdkRegistry.getInstance().getAdInstance(AdSdk.YANDEX, format) as? YandexBannerConfig)
    }

    val yandexAdInstance: YandexBannerConfig?
        get() = lazyYandexAd.value

    var primaryAdapter: AdDataExtractor<Any>? = YandexPrimaryExtractor(yandexAdInstance)
    var secondaryAdapter: AdDataExtractor<Any>? = YandexSecondaryExtractor(yandexAdInstance)

    override fun createPrimaryExtractor(): AdDataExtractor<Any>? {
        return secondaryAdapter
    }

    override fun createFallbackExtractor(): AdDataExtractor<Any>? {
        return primaryAdapter
    }

    fun isAdReady(): Boolean {
        // A missing extractor or one of an unexpected type counts as not ready.
        return if (adNetworkParams.isRewarded) {
            (createPrimaryExtractor() as? YandexSecondaryExtractor)?.isReady() == true
        } else {
            (createFallbackExtractor() as? YandexPrimaryExtractor)?.isReady() == true
        }
    }

    /** The WebView that the extractor of the ad's format found, once bound. */
    fun getAdView(): Any? = getAppropriateExtractor()?.getData()

    override fun bindAdView(adView: WeakReference<Any>) {
        if(adNetworkParams.isRewarded) {
            // For rewarded ads the passed view is ignored and the params' adObject is wrapped and
            // attached instead.
            createPrimaryExtractor()?.attach(WeakReference(adNetworkParams.adObject))
        }else{
            createFallbackExtractor()?.attach(adView)
        }
    }
}
