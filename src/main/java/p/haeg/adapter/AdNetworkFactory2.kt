/*
 * Chooses the Yandex rewarded handler type. An inspector binds the loaded ad and its adView is
 * copied into the params. A verified ad then gets YandexRewardedHandler, and any other ad gets
 * YandexRewardedAdapter.
 */
package p.haeg.adapter

import java.lang.ref.WeakReference

internal class AdNetworkFactory2: AdNetworkFactory3 {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        val yandexHandler = YandexRewardedAdInspector(adNetworkParams)
        yandexHandler.bindAdView(WeakReference(adNetworkParams.loadedAd))
        adNetworkParams.adView = yandexHandler.adView

        return if(yandexHandler.isVerified()) {
            YandexRewardedHandler(adNetworkParams)
        } else {
            YandexRewardedAdapter(adNetworkParams)
        }
    }
}
