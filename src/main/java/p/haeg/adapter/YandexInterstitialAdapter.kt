package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

/**
 * A Yandex interstitial whose loader read the ad's JSON (the ready case of [WebViewAdFactory]); the
 * other case is [YandexInterstitialAdapter3], whose features and wrapper it shares. Its JSON is the
 * data of the reader that the factory left on the params.
 */
internal class YandexInterstitialAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter3(adNetworkParams, YandexInterstitialAdapter3.createNetworkParams(adNetworkParams), false) {

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun getVerificationStatus() = VerificationStatus.DO_NOT_WAIT

    override fun extractJsonData(data: Any): JSONObject? = adNetworkParams.dataExtractor?.getData() as? JSONObject

    override fun getAdContent(view: Any?, adContent: String?): Any? = view

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null || mediatorExtraData == null) return
        val dataExtractor = adNetworkParams.extractor as? AdDataExtractor2<Any?> ?: return
        adWrapper = YandexAdWrapper(
            adView,
            featureManager?.featuresParams?.displayActivityClassNameList,
            AdFormat.INTERSTITIAL,
            mediatorExtraData,
            dataExtractor,
            eventBus
        )
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        activity?.let { eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, it) }
    }
}
