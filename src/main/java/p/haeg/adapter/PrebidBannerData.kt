/*
 * Wraps a Prebid in-app bidding object together with mediator data for foreground tracking.
 * Ad-unit, placement, format and container getters read the mediator data and fall back to
 * defaults when it is null. Creative, VAST and HTML data come from the PrebidAdData extractor,
 * which onAdLoaded fills in. release detaches the hierarchy listener, runs the parent release,
 * then releases the mediator data.
 */
package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import java.lang.ref.WeakReference

internal class PrebidBannerData(
    private val inAppBidding: InAppBidding,
    displayActivityList: List<String>?,
    private val dataExtractor: PrebidAdData,
    private val mediatorExtraData: MediatorExtraData?,
    private val nativeFormatClass: AdLoadType?,
    eventBus: EventBus?
) : ForegroundAdBlockingTracker(displayActivityList, eventBus), AdPlayerState {


    /**
     * Falls back to an empty string when no mediator data was supplied.
     */
    override fun getAdUnitId(): String {
        return mediatorExtraData?.adUnitId ?: ""
    }

    fun getMediatorSdk(): AdSdk {
        return mediatorExtraData?.mediatorSdk ?: AdSdk.NONE
    }

    fun getPlacementId(): String? = mediatorExtraData?.placementId

    /**
     * Falls back to BANNER when no mediator data was supplied.
     */
    fun getAdFormatClass(): AdFormat = mediatorExtraData?.adFormat ?: AdFormat.BANNER

    override val extractor: PrebidAdData get() = dataExtractor
    override val creativeId: String? get() = dataExtractor.creativeId
    override val adConfig: Any? = null

    fun onAdLoaded(data: Any?) {
        // Extraction runs on the object resolved from the bidding object and the mediator data,
        // and the extractor holds it only through a weak reference.
        dataExtractor.extractAdData(WeakReference(PrebidObjectResolver.resolveInAppBiddingObject(inAppBidding, mediatorExtraData)))
    }

    fun getVastData(): String? = dataExtractor.vastData
    fun getHtmlData(): String? = dataExtractor.htmlData
    fun getCreativeData(objectToSearch: Any?): String = dataExtractor.markup

    fun getNativeFormatClass(): AdLoadType? = nativeFormatClass
    override val adSdk: AdSdk get() = AdSdk.PREBID
    fun getExtraAdData(): Void? = null
    fun getCreativeType(): CreativeType2 = dataExtractor.dataKind
    fun onAdDisplayed() {}
    override fun stop() {}
    fun getAdResponse(): Void? = null
    /**
     * Returns null unless the mediator's ad view is a ViewGroup.
     */
    fun getAdContainer(): ViewGroup? = if(mediatorExtraData?.adView is ViewGroup) mediatorExtraData?.adView as ViewGroup else null

    override fun release() {
        // The hierarchy listener is cleared only when the bidding object is itself a ViewGroup.
        if(inAppBidding is ViewGroup){
            inAppBidding.setOnHierarchyChangeListener(null)
        }
        super.release()
        mediatorExtraData?.release()
    }

}
