package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class YandexAdWrapper(
    ad: Any,
    classNameList: List<String>?,
    private val adFormat: AdFormat,
    private val mediatorExtraData: MediatorExtraData,
    private val extractor: AdDataExtractor<Any>,
    eventBus: EventBus,
) : ForegroundAdBlockingTracker(classNameList, eventBus),
    AdPlayerState {

    init {
        // The ad is held only weakly, so getViewRef() can return null once the ad has been
        // collected, and callers must handle that.
        setViewRef(WeakReference(ad))
    }

    override fun resolveMediatorAdId(objectToSearch: Any?) =
        extractor.getPlacementId().ifEmpty {
            mediatorExtraData.extractMediatorAdId(getMediatorSdk(), getAdSdk()) ?: ""
        }

    override fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.getMediatorSdk()
    }

    override fun clearAdData() {
        extractor.clear()
    }

    override fun getAdInfo(): CreativeType {
        return extractor.getCreativeType()
    }

    override fun getAdContainer(): ViewGroup? {
        return mediatorExtraData.getContainer() as? ViewGroup
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData.getAdUnitId()
    }

    override fun getStringData(): String? {
        return extractor.getData() as? String
    }

    override fun getExtractor(): AdDataExtractor2<Any> {
        return extractor
    }

    override fun getAdViewInfo(): AdLoadType? {
        return extractor.getAdLoadType()
    }

    override fun getAdMarkup(): String? {
        return extractor.getData() as? String
    }

    override fun getNetworkLabel(): String {
        return ""
    }

    override fun getSecondaryResult() = null

    override fun onAdLoaded(data: Any?) {
        // This does nothing once the weakly held ad is gone.
        getViewRef()?.let { extractor.onAdLoaded(it) }
    }

    override fun getCreativeId(): String? {
        return mediatorExtraData.getCreativeId()
    }

    override fun getFormatInfo(): AdSize {
        return AdSize(adFormat)
    }

    override fun getAdSdk(): AdSdk {
        return AdSdk.YANDEX
    }

    override fun release() {
        // Base cleanup runs first. Clearing and nulling the reference afterwards makes later
        // getViewRef() calls return null.
        super.release()
        getViewRef()?.clear()
        setViewRef(null)
        extractor.destroy()
        mediatorExtraData.release()
    }
}
