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

    /** The shape the network delivered this ad in, where the subclass names it at start. */
    var adLoadType: AdLoadType? = null
        private set

    /** Completes the data extracted from this ad (e.g. FileUrlEnricher); none leaves it as it is. */
    var dataEnricher: AdHolder? = null
        private set

    /**
     * Keeps the ad's load type and enricher, then hands the loaded ad and its mediator data to
     * updateMediatorData.
     */
    @JvmOverloads
    fun attachAd(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?,
        adLoadType: AdLoadType? = null,
        dataEnricher: AdHolder? = null,
    ) {
        this.adLoadType = adLoadType
        this.dataEnricher = dataEnricher
        updateMediatorData(adView, mediatorExtraData)
    }

    /** Runs the enricher over data extracted from this ad; the callback gets the data when done. */
    fun enrichData(data: AdDataTypeSetter, callback: DataEnricherCallback) {
        dataEnricher?.enrichData(data, callback) ?: callback.onDataEnriched(data)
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
        dataEnricher = null
    }
}
