package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import com.mibefen.sdk.engine.listeners.AHListener
import java.lang.ref.WeakReference

class AdNetworkParams(
    val eventsBridge: AdDataHolder2?,
    val mediatorExtraData: MediatorExtraData,
    loadedAd: Any?,
    val eventBus: EventBus,
    val publisherEventsBridge: AHListener? = null,
    val inAppBidding: InAppBidding? = null,
) {

    val scope = ScopeProvider.scope

    var adContainer: ViewGroup? = null
    var adObject: Any? = null
    var extractor: AdDataExtractor2<*>? = null

    /** The network's reader of the ad's creative, where its factory made one. */
    var dataExtractor: AdDataExtractor<*>? = null

    val hasInAppBidding: Boolean
        get() = inAppBidding != null

    val hasEventsBridgeAd: Boolean
        get() = eventsBridge?.ad != null

    var rewarded = false

    var isRewarded: Boolean
        get() = rewarded
        @JvmName("setIsRewarded") set(value) {
            rewarded = value
        }

    var paused = false

    var renderer: RedirectionData? = null
    val hasRenderer: Boolean
        get() = renderer != null

    /**
     * Held weakly so these params never keep the ad object alive; getLoadedAd can return null
     * after collection or release.
     */
    private var adRef: WeakReference<Any?> = WeakReference(loadedAd)

    val loadedAd: Any? get() = adRef.get()

    /**
     * The view or object found in the loaded ad that the adapter works on: setting it replaces the
     * tracked object, so the readers of [loadedAd] get it; the previous reference is dropped, not cleared.
     */
    var adView: Any?
        get() = adRef.get()
        set(value) {
            adRef = WeakReference(value)
        }

    var adFormatName = ""

    /**
     * After this the scope is cancelled and the ad, extractor and renderer are gone, so these
     * params should not be reused.
     */
    fun release() {
        mediatorExtraData.release()
        adRef.clear()
        extractor = null
        dataExtractor = null
        renderer?.release()
        renderer = null
        ScopeProvider.cancelScope(scope)
    }

    companion object {
        fun createDefault() =
            AdNetworkParams(
                AdDataHolder2(),
                MediatorExtraData(AdSdk.NONE, Any(), AdFormat.BANNER),
                null,
                EventBus(ScopeProvider.scope)
            )
    }
}
