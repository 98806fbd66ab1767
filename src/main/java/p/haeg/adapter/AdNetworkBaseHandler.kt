package p.haeg.adapter

import android.app.Activity

/**
 * Base of the ad network adapters: holds the params of one loaded ad and the features watching it,
 * and gives its subclasses the hooks that the ad's life calls. Released with the holder that made it.
 */
abstract class AdNetworkBaseHandler(
    open val adNetworkParams: AdNetworkParams,
    featureManager: FeatureManager?,
    val isNativeAndroidView: Boolean,
) : AdNetworkHandler() {

    var featureManager: FeatureManager? = featureManager
        private set

    val eventBus: EventBus get() = adNetworkParams.eventBus

    /** What the subclass made of the mediator's ad in updateMediatorData; released with this adapter. */
    var adWrapper: AdPlayerState? = null

    fun getAdParams(): AdNetworkParams = adNetworkParams

    /** Called once the network's ad or its view is at hand. */
    open fun onAdLoaded(adNetworkView: Any?) {}

    /** Called when the network shows a new ad in the same view. */
    open fun onRefresh() {}

    /** Hands the loaded ad and its mediator data to updateMediatorData. */
    fun attachAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        updateMediatorData(adView, mediatorExtraData)
    }

    /** Called when the mediator hands on the ad view and its data. */
    open fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {}

    open fun onActivityAttached(activity: Activity?) {}

    open fun onActivityResumed(activity: Activity?) {}

    open fun onActivityPaused(activity: Activity?) {}

    /** Releases the ad wrapper and stops the features watching this ad; the holder keeps the params. */
    override fun release() {
        adWrapper?.release()
        adWrapper = null
        featureManager?.release()
        featureManager = null
    }
}
