package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * Reads a Yandex rewarded ad before its adapter is chosen ([AdNetworkFactory2]): the ad read is the
 * params' ad view, its reader the params' data extractor, and an ad whose data is JSON is verified,
 * so it gets the handler that reads the ad's JSON.
 */
internal class YandexRewardedAdInspector(private val adNetworkParams: AdNetworkParams) {
    private val adData = YandexRewardedAdData(
        AdSdkRegistry.getInstance().getConfig(AdSdk.YANDEX, AdFormat.REWARDED) as? YandexRewardedConfig
    )

    var adView: Any? = null
        private set

    fun bindAdView(ad: WeakReference<Any?>) {
        val loadedAd = ad.get() ?: return
        adData.attach(WeakReference(loadedAd))
        adView = loadedAd
        adNetworkParams.dataExtractor = adData
    }

    fun isVerified(): Boolean = adData.isJsonFormat()
}
