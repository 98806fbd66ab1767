/*
 * Wraps a banner ad loaded through a mediation layer so ad-quality features can run on it, and so
 * the ad network's cached copy of that banner can be dropped. Before the base class is built,
 * create assembles a FeatureManager for the BANNER format from the params' event bus, scope and
 * mediator data. The init block then attaches the loaded ad. Activity resume, activity pause and
 * refresh all call cleanCache. onAdLoaded passes the web view held in the properties to the web
 * view handler.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.AdInstanceType

abstract class AdQualityBannerAdapter(
    private val adQualityProperties: AdQualityAdNetworkProperties?,
    customAdNetwork: AdSdk,
    adNetworkParams: AdNetworkParams,
    isNativeAndroidView: Boolean,
) : AdNetworkAdapter(
    adNetworkParams, create(adNetworkParams, customAdNetwork), isNativeAndroidView
) {

    init {
        // Runs after the base constructor, so the ad is attached to the manager that create
        // already built.
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun onActivityResumed(activity: Activity?) {
        super.onActivityResumed(activity)
        cleanCache()
    }

    override fun onActivityPaused(activity: Activity?) {
        super.onActivityPaused(activity)
        cleanCache()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // Does nothing when the properties or their web view reference are null, and the base
        // implementation is not called here.
        adQualityProperties?.webViewRef?.let { webViewHandler.onWebViewFound(it) }
    }

    override fun onRefresh() {
        cleanCache()
    }

    fun getAdQualityProperties(): AdQualityAdNetworkProperties? {
        return adQualityProperties
    }


    fun cleanCache() {
        val ad = getAdParams().mediatorExtraData.adObject
        // Skips when there is no ad object or no properties, and also when SdkController has no
        // protocol registered for the properties' ad network.
        if (ad != null && adQualityProperties != null) {
            (SdkController.adNetworkProtocols[adQualityProperties.adNetwork] as AdQualityAdNetworkProtocol?)?.onAdBlockedCleanCache(
                adQualityProperties.mediationAdUnitId, AdFormat.BANNER, ad, adQualityProperties.adNetworkUnitId, adQualityProperties.creativeId
            )
        }
    }

    companion object {
        /**
         * Lives in the companion because its result is needed as a base constructor argument,
         * before the instance exists.
         */
        private fun create(adNetworkParams: AdNetworkParams, customAdNetwork: AdSdk): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    customAdNetwork,
                    AdInstanceType.AH_INSTANCE,
                    AdFormat.BANNER,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.mediatorId,
                    null
                )
            )
        }

    }

}
