package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * A Vungle rewarded ad whose data isn't JSON ([RewardedAdapterFactory2]; JSON ads get
 * [VungleRewardedAdNetwork], whose features it shares): its data is read by the reader that the
 * factory left on the params, and the WebView of the ad's activity goes to the features once it shows.
 */
internal class DefaultRewardedAdNetwork(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, VungleRewardedAdNetwork.createAdDetails(adNetworkParams), false) {

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (adView == null || mediatorExtraData == null) return
        val reader = adNetworkParams.dataExtractor as? AdDataExtractor<Any?> ?: return
        adWrapper = VungleAdWrapper(
            adView,
            featureManager?.featuresParams?.displayActivityClassNameList,
            AdFormat.REWARDED,
            mediatorExtraData,
            reader,
            eventBus
        )
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        webViewHandler.onWebViewFound(WebViewFinder.findWebView(activity))
    }
}

/** A Vungle ad read by a chain-style reader, wrapped as [MediatorAdWrapper] wraps BidMachine's, reported as Vungle's. */
internal class VungleAdWrapper(
    adView: Any,
    classNameList: List<String>?,
    adFormat: AdFormat,
    mediatorExtraData: MediatorExtraData,
    reader: AdDataExtractor<Any?>,
    eventBus: EventBus,
) : MediatorAdWrapper(adView, classNameList, adFormat, mediatorExtraData, reader, eventBus) {
    override val adSdk: AdSdk
        get() = AdSdk.VUNGLE
}
