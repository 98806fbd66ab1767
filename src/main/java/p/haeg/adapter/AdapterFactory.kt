package p.haeg.adapter

import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import java.lang.ref.WeakReference

class AdapterFactory: BidderFactory {
    override fun create(adNetworkParams: AdNetworkParams): AdEventListener4? {
        // No mediator is created without an in-app bidding object.
        val inAppBidding = adNetworkParams.inAppBidding ?: return null
        val inspector = NimbusMetaDataExtractor(adNetworkParams.mediatorExtraData.adFormat, adNetworkParams.mediatorExtraData.adUnitId.orEmpty())
        adNetworkParams.extractor = inspector
        // Inspection must finish before isRewarded is asked. Any result that is not rewarded gets
        // the Nimbus banner adapter.
        inspector.bindAdView(WeakReference<InAppBidding>(inAppBidding))
        return if (inspector.isRewarded()) {
            DefaultAdAdapter(adNetworkParams)
        } else {
            NimbusBannerAdNetwork(adNetworkParams)
        }
    }
}
