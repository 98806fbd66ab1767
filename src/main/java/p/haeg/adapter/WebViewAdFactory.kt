/*
 * Builds a Yandex interstitial handler. A probe adapter loads the ad and supplies the data
 * extractor, and its readiness picks between two handler classes.
 */
package p.haeg.adapter

import java.lang.ref.WeakReference

internal class WebViewAdFactory : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        val yadapter2 = YandexInterstitialAdapter2(adNetworkParams)
        // The load must run first, because the extractor and isReady both depend on it.
        yadapter2.loadAd(WeakReference(adNetworkParams.loadedAd))
        adNetworkParams.dataExtractor = yadapter2.getAppropriateExtractor()
        return if(yadapter2.isReady()){
            YandexInterstitialAdapter(adNetworkParams)
        } else {
            YandexInterstitialAdapter3(adNetworkParams)
        }
    }
}
