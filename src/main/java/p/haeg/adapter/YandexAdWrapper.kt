/*
 * Wraps a Yandex ad for foreground ad-blocking tracking, holding the ad weakly in viewRef and
 * answering creative, markup, unit and format queries from the extractor and the
 * MediatorExtraData.
 */
package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class YandexAdWrapper(
    ad: Any,
    classNameList: List<String>?,
    private val adFormat: AdFormat,
    private val mediatorExtraData: MediatorExtraData,
    override val extractor: AdDataExtractor2<Any?>,
    eventBus: EventBus,
) : ForegroundAdBlockingTracker(classNameList, eventBus),
    AdPlayerState {

    init {
        // A weak reference lets the ad be collected; extraction in onAdLoaded happens only while
        // it is set.
        viewRef = WeakReference(ad)
    }

    fun resolveMediatorAdId(objectToSearch: Any?) =
        extractor.creativeId.ifEmpty {
            mediatorExtraData.mediatorId ?: ""
        }

    fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.mediatorSdk
    }

    fun clearAdData() {
        extractor.clearData()
    }

    fun getAdInfo(): CreativeType2 {
        return extractor.rendererType
    }

    fun getAdContainer(): ViewGroup? {
        return mediatorExtraData.adView as? ViewGroup
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData.adUnitId ?: ""
    }

    fun getStringData(): String? {
        return extractor.data as? String
    }

    fun getAdViewInfo(): AdLoadType? {
        return extractor.adLoadType
    }

    fun getAdMarkup(): String? {
        return extractor.data as? String
    }

    fun getNetworkLabel(): String {
        return ""
    }

    fun getSecondaryResult() = null

    fun onAdLoaded(data: Any?) {
        // The data argument is not used; extraction reads the ad through the weak reference.
        viewRef?.let { extractor.extractAdData(it) }
    }

    override val creativeId: String?
        get() = mediatorExtraData.creativeId

    fun getFormatInfo(): AdSize {
        return AdSize(adFormat)
    }

    override val adSdk: AdSdk
        get() = AdSdk.YANDEX

    override val adConfig: Any? = null

    override fun stop() = clearAdData()

    override fun release() {
        // Teardown runs in order: base release, dropping the ad reference, clearing extracted
        // data, then releasing the extra data.
        super.release()
        viewRef?.clear()
        viewRef = null
        extractor.clearData()
        mediatorExtraData.release()
    }
}
