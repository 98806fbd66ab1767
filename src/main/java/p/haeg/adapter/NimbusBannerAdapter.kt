/*
 * Exposes a Nimbus banner to the foreground blocking tracker. Format, bid and network answers come
 * from NimbusMetaDataExtractor, and placement answers come from the mediator extra data. When that
 * data is null, defaults apply: AdSdk.NONE and an empty ad unit id. The ad config is null, the ad
 * never reports itself expired, and release and stop do nothing. Only destroy reaches the
 * tracker's release and releases the mediator data.
 */
package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import java.lang.ref.WeakReference

internal class NimbusBannerAdapter(private val inAppBidding: InAppBidding,
                                   private val dataExtractor: NimbusMetaDataExtractor,
                                   private val mediatorExtraData: MediatorExtraData?,
                                   private val nativeFormatClass: AdLoadType?,
                                   eventBus: EventBus?,
): ForegroundAdBlockingTracker(null, eventBus), AdPlayerState {

    override val extractor: AdDataExtractor2<*> get() = dataExtractor

    override val adConfig: Any? = null

    override val creativeId: String? get() = mediatorExtraData?.creativeId

    fun getAdFormatSpec(): CreativeType2 {
        return dataExtractor.adFormatSpec
    }

    override val adSdk: AdSdk get() = AdSdk.NIMBUS

    fun getMediatorSdk(): AdSdk {
        return mediatorExtraData?.mediatorSdk ?: AdSdk.NONE
    }

    fun getMediatorAdId(): String? {
        return mediatorExtraData?.mediatorId
    }

    /**
     * The source name is the extractor's bid id.
     */
    fun getSourceName(): String? {
        return getBidId()
    }

    fun getContainer(): ViewGroup? {
        return mediatorExtraData?.adView as? ViewGroup?
    }

    /**
     * Binding through a WeakReference lets the InAppBidding object be collected even while the
     * extractor refers to it.
     */
    fun onAdLoaded(data: Any?) {
        dataExtractor.bindAdView(WeakReference(inAppBidding))
    }

    fun getNativeFormat(): AdLoadType? {
        return nativeFormatClass
    }

    fun getBannerSize(): AdSize {
        return AdSize(AdFormat.BANNER)
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData?.adUnitId ?: ""
    }

    fun getBidId(): String? {
        return dataExtractor.bidId
    }

    fun getNetworkName(): String? {
        return dataExtractor.networkName
    }

    fun getBidPayload(objectToSearch: Any?): String {
        return dataExtractor.bidPayload
    }

    fun isExpired(): Boolean = false

    override fun release() = Unit

    override fun stop() {}

    /**
     * super.release() is called directly because this class's own release override does nothing.
     */
    fun destroy() {
        super.release()
        mediatorExtraData?.release()
    }
    fun noResult(): Nothing? {
        return null
    }
}
