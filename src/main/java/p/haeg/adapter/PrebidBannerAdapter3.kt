/*
 * Prebid banner adapter whose core is a FeatureManager set up for banner VAST playback through an
 * AdRequestWrapper. On construction it attaches the loaded ad. updateMediatorData wraps the ad
 * view in PrebidBannerData, using the Prebid metadata extractor. onAdLoaded posts the
 * player-data-ready event for the first view only, using the triggered flag. release frees the
 * tracker and clears the flag, so after release a new view can post the event again.
 */
package p.haeg.adapter

import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.atomic.AtomicBoolean

class PrebidBannerAdapter3(
    adNetworkParams: AdNetworkParams,
) :
    AdNetworkAdapter(adNetworkParams, createCore(adNetworkParams), false) {

    private companion object {
        /**
         * Lives in the companion because it is called in the superclass constructor argument,
         * before any instance state exists.
         */
        fun createCore(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.PREBID,
                    displayActivityClassNameList = emptyList(),
                    presentationAdFormat = AdFormat.BANNER,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = AdRequestWrapper(
                        PlayerParams(
                            adSdk = AdSdk.PREBID,
                            adFormat = AdFormat.BANNER,
                            adDataType = AdDataType.VAST,
                            coroutineScope = adNetworkParams.scope,
                            reflectionId = ReflectionId.UNCACHEABLE
                        )
                    )
                )
            )
        }
    }

    /**
     * Set by the first onAdLoaded and cleared only by release.
     */
    val triggered = AtomicBoolean(false)
    /**
     * Built with its own PlayerParams instance, separate from the one in the core config. Set to
     * null by release and not rebuilt.
     */
    var tracker: PrebidBannerTracker? = PrebidBannerTracker(
        eventBus = eventBus,
        playerParams = PlayerParams(
            adSdk = AdSdk.PREBID,
            adFormat = AdFormat.BANNER,
            adDataType = AdDataType.VAST,
            coroutineScope = adNetworkParams.scope,
            reflectionId = ReflectionId.UNCACHEABLE
        )
    )

    /**
     * Runs after the triggered and tracker initializers, because it is declared below them.
     */
    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun getVerificationStatus(): VerificationStatus {
        // The status is fixed to DO_NOT_WAIT, whatever the ad's state.
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        val viewHolder = PrebidInAppBidding(adView)
        // The cast is unchecked, so an extractor of another type throws ClassCastException here.
        val metaDataExtractor = adNetworkParams.extractor as PrebidMetaDataExtractor
        adWrapper = PrebidBannerData(viewHolder, null, metaDataExtractor, mediatorExtraData, AdLoadType.NATIVE_BANNER_AD, eventBus)
    }

    /**
     * Posts ON_AD_PLAYER_DATA_READY for the first attached view only. Later views are ignored
     * until release clears the flag.
     */
    override fun onAdLoaded(view: Any?) {
        if (triggered.get()) return

        triggered.set(true)
        adNetworkParams.eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, view)
    }

    override fun release() {
        super.release()
        tracker?.release()
        tracker = null
        // Clearing the flag lets the next onAdLoaded post ON_AD_PLAYER_DATA_READY again.
        triggered.set(false)
    }
}
