package p.haeg.adapter

import org.json.JSONObject

/**
 * A Yandex interstitial whose loader read the ad's JSON (the ready case of [WebViewAdFactory]); the
 * other case is [YandexInterstitialAdapter3], which it is but for its JSON: the data of the reader
 * that the factory left on the params.
 */
internal class YandexInterstitialAdapter(adNetworkParams: AdNetworkParams) : YandexInterstitialAdapter3(adNetworkParams) {
    override fun extractJsonData(data: Any): JSONObject? = adNetworkParams.dataExtractor?.getData() as? JSONObject
}
