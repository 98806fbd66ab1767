/*
 * Builds a Yandex banner handler by binding the loaded ad to a Yandex network object and storing
 * its view on the params, then picks an adapter by whether the ad is ready.
 */
package p.haeg.adapter

import java.lang.ref.WeakReference

internal class AdNetworkSelector : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        val yandexAdNetwork = YandexBannerAdNetwork2(adNetworkParams)
        yandexAdNetwork.bindAdView(WeakReference(adNetworkParams.loadedAd))
        adNetworkParams.adView = yandexAdNetwork.getAdView()
        return if (yandexAdNetwork.isAdReady()) YandexBannerAdapter(adNetworkParams)
        else YandexBannerAdapter2(adNetworkParams)
    }
}
