package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import java.lang.ref.WeakReference

/**
 * Bid data comes from the extractor and placement data from mediatorExtraData. Either of those
 * values may be null.
 */
internal class NimbusBannerAdapter(private val inAppBidding: InAppBidding,
                                   private val dataExtractor: InAppBiddingDataExtractor,
                                   private val mediatorExtraData: MediatorExtraData?,
                                   private val nativeFormatClass: NativeFormatClass?,
                                   eventBus: EventBus?,
): ForegroundAdBlockingTracker(null, eventBus), AdPlayerState {

    override fun getExtractor(): InAppBiddingDataExtractor {
        return dataExtractor
    }

    override fun getAdFormatSpec(): CreativeType2 {
        return dataExtractor.adFormatSpec
    }

    override fun getSdk(): AdSdk {
        return AdSdk.NIMBUS
    }

    override fun getMediatorSdk(): AdSdk {
        // Without mediator data this reports NONE, an empty ad unit id and a default banner size.
        return mediatorExtraData?.mediatorSdk ?: AdSdk.NONE
    }

    override fun getMediatorAdId(): String? {
        return mediatorExtraData?.mediatorAdId
    }

    override fun getSourceName(): String? {
        return getBidId()
    }

    override fun getContainer(): ViewGroup? {
        return mediatorExtraData?.adContainer as? ViewGroup?
    }

    override fun onAdLoaded(data: Any?) {
        // The loaded data is ignored. The bidding object is held weakly so this tracker does not
        // keep it alive.
        dataExtractor.bindAdView(WeakReference(inAppBidding))
    }

    override fun getNativeFormat(): NativeFormatClass? {
        return nativeFormatClass
    }

    override fun getBannerSize(): AdSize2 {
        return mediatorExtraData?.getAdSize(AdFormat.BANNER) ?: AdSize2(AdFormat.BANNER)
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData?.adUnitId ?: ""
    }

    override fun getBidId(): String? {
        return dataExtractor.bidId
    }

    override fun getNetworkName(): String? {
        return dataExtractor.networkName
    }

    /**
     * objectToSearch is ignored; the payload always comes from the extractor.
     */
    override fun getBidPayload(objectToSearch: Any?): String {
        return dataExtractor.bidPayload
    }

    /**
     * The tracker never expires and release does nothing; cleanup happens in destroy.
     */
    override fun isExpired(): Boolean = false

    override fun release() = Unit

    override fun destroy() {
        // Base teardown runs before the mediator data is released, so it can still read that data.
        super.destroy()
        mediatorExtraData?.release()
    }
    override fun noResult(): Nothing? {
        return null
    }
}
