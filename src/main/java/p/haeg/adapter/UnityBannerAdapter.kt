package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.EmptyStringList

/**
 * A Unity banner: its data is read by the reader that its factory left on the params
 * ([DefaultAdNetworkFactory]), and the WebView found in the loaded banner goes to the features.
 */
internal open class UnityBannerAdapter(adNetworkParams: AdNetworkParams, adSdk: AdSdk = AdSdk.UNITY) :
    AdNetworkBaseHandler(adNetworkParams, createFeatureManager(adNetworkParams, adSdk), true) {

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        if (mediatorExtraData == null) return
        // Without a chain-style reader no holder is built, and adWrapper keeps its previous value.
        val reader = adNetworkParams.dataExtractor as? AdDataExtractor<Any> ?: return
        adWrapper = BannerAdHolder(adView, mediatorExtraData, null, reader, adNetworkParams.paused)
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        ObjectFactory.findObjectAsync(ReflectionId.UNCACHEABLE, WebView::class.java, adNetworkView, null) {
            webViewHandler.onWebViewFound(it)
        }
    }

    companion object {
        fun createFeatureManager(adNetworkParams: AdNetworkParams, adSdk: AdSdk) = FeatureManager(
            FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                adSdk,
                EmptyStringList.X,
                AdFormat.BANNER,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                NoOpPlayerMuter()
            )
        )
    }
}

/** An ironSource banner ([IronSourceBannerFactory]), handled as Unity's. */
internal class IronSourceBannerListener(adNetworkParams: AdNetworkParams) : UnityBannerAdapter(adNetworkParams, AdSdk.IRONSOURCE)
