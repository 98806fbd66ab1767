package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.AdParams2

class NimbusBannerAdNetwork(
    adNetworkParams: AdNetworkParams,
) : AdNetworkAdapter(
    adNetworkParams,
    FeatureManager(
        FeaturesParams(
            adNetworkParams.eventBus,
            adNetworkParams.scope,
            AdSdk.NIMBUS,
            AdParams2.EMPTY,
            AdFormat.BANNER,
            adNetworkParams.mediatorExtraData.mediatorSdk,
            adNetworkParams.mediatorExtraData.adUnitId,
            NoOpPlayerMuter()
        )
    ),
    false
) {
    override fun setupAdHandler(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Without in-app bidding, adHandler becomes null. The cast throws if the extractor is not
        // a NimbusMetaDataExtractor.
        this.adHandler = getAdNetworkParams().inAppBidding?.let {
            NimbusBannerAdapter(
                inAppBidding = it,
                extractorParams = getAdNetworkParams().extractor as NimbusMetaDataExtractor,
                mediatorExtraData = mediatorExtraData,
                adLoadType = AdLoadType.NATIVE_BANNER_AD,
                eventBus = getEventBus()
            )
        }
    }

    init {
        setAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
        // Seeds the metadata holder with the extractor's raw data, or null when there is no
        // extractor.
        metaDataHolder.update(adNetworkParams.extractor?.getRawData())
    }

    override fun release(view: Any?) {
    }

    override fun getVerificationStatus(): VerificationStatus =
        VerificationStatus.DO_NOT_WAIT

    // Looks for the WebView inside the Nimbus response once a bid is available
    override fun onAdLoaded(adNetworkView: Any?) {
        // No WebView search happens without in-app bidding.
        getAdNetworkParams().inAppBidding ?: return
        // The search is asynchronous, and a found WebView reaches webViewHandler only through the
        // callback.
        ObjectFactory.findObjectAsync(
            WebView::class.java, NimbusResponseProvider.getResponse(getAdNetworkParams()), 10
        ) { webViewHandler.onWebViewFound(it) }
    }
}
