/*
 * Builds a banner ad handler whose feature pipeline is a banner-format FeatureManager made from
 * the params' event bus, scope, mediator and ad unit. The loaded ad is attached during
 * construction. Activity attach, activity detach and refresh each ask the protocol registered for
 * the ad network to clean its blocked-ad cache for this banner. A load only passes the stored web
 * view to the web view handler.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.AdInstanceType

/**
 * adQualityProperties may be null; in that case cache notifications and the web view hand-off on
 * load do nothing.
 */
internal abstract class AdQualityBannerAdapter2(
    val adQualityProperties: AdQualityAdNetworkProperties?,
    customAdNetwork: AdSdk,
    adNetworkParams: AdNetworkParams,
    isNativeAndroidView: Boolean
) : AdNetworkBaseHandler(
    adNetworkParams,
    createMediationInstance(adNetworkParams, customAdNetwork),
    isNativeAndroidView
) {
    init {
        // Runs after the superclass constructor, so the FeatureManager from
        // createMediationInstance already exists when the loaded ad and mediator extra data are
        // attached.
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null)
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // The same cache notification follows both attach and detach, after the base handling has
        // run.
        notifyAdBlockedCleanCache()
    }

    override fun onActivityDetached(activity: Activity?) {
        super.onActivityDetached(activity)
        notifyAdBlockedCleanCache()
    }

    /**
     * Does not call super. A load hands the stored web view to the features.
     */
    override fun onAdLoaded(bannerView: Any?) {
        // With no properties or no stored web view reference, a load has no effect.
        adQualityProperties?.webViewRef?.let {
            webViewHandler.onWebViewFound(it)
        }
    }

    override fun onRefresh() {
        notifyAdBlockedCleanCache()
    }

    /**
     * Needs both a non-null adObject and properties; if no protocol is registered for the network,
     * the safe call skips it. The format sent is always BANNER.
     */
    private fun notifyAdBlockedCleanCache() {
        val adObject = adNetworkParams.mediatorExtraData.adObject
        if (adObject != null && adQualityProperties != null) {
            SdkController.adNetworkProtocols[adQualityProperties.adNetwork]?.onAdBlockedCleanCache(
                adQualityProperties.mediationAdUnitId,
                AdFormat.BANNER,
                adObject,
                adQualityProperties.adNetworkUnitId,
                adQualityProperties.creativeId
            )
        }
    }

    companion object {
        /**
         * Lives in the companion because it is evaluated as a superclass constructor argument,
         * before any instance exists.
         */
        private fun createMediationInstance(
            adNetworkParams: AdNetworkParams,
            customAdNetwork: AdSdk
        ): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    customAdNetwork,
                    AdInstanceType.AH_INSTANCE,
                    presentationAdFormat = AdFormat.BANNER,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    null,
                )
            )
        }
    }

}
