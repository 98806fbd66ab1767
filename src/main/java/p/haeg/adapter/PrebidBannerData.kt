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


    override fun getAdUnitId(): String {
        return mediatorExtraData?.adUnitId ?: ""
    }

    override fun getMediatorSdk(): AdSdk {
        return mediatorExtraData?.mediatorSdk ?: AdSdk.NONE
    }

    override fun getPlacementId(): String? = mediatorExtraData?.placementId

    override fun getAdFormatClass(): AdFormatClass = mediatorExtraData?.getAdFormatClass(AdFormat.BANNER) ?: AdFormatClass(AdFormat.BANNER)

    override fun getDataExtractor(): PrebidAdData {
        return dataExtractor
    }

    override fun onAdLoaded(data: Any?) {
        dataExtractor.trackAdView(WeakReference(PrebidObjectResolver.resolveInAppBiddingObject(inAppBidding, mediatorExtraData)))
    }

    override fun getVastData(): String? = dataExtractor.vastData
    override fun getHtmlData(): String? = dataExtractor.htmlData
    override fun getCreativeData(objectToSearch: Any?): String = dataExtractor.getMarkup()

    override fun getNativeFormatClass(): AdLoadType? = nativeFormatClass
    override fun getAdSdk(): AdSdk = AdSdk.PREBID
    override fun getExtraAdData(): Void? = null
    override fun getCreativeType(): CreativeType2 = dataExtractor.dataKind
    override fun onAdDisplayed() {}
    override fun getAdResponse(): Void? = null
    override fun getAdContainer(): ViewGroup? = if(mediatorExtraData?.adView is ViewGroup) mediatorExtraData?.adView as ViewGroup else null

    override fun release() {
        if(inAppBidding is ViewGroup){
            inAppBidding.setOnHierarchyChangeListener(null)
        }
        super.release()
        mediatorExtraData?.release()
    }

}
