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

    /**
     * Private companion so createCore can run in the superclass constructor argument.
     */
    private companion object {
        fun createCore(adNetworkParams: AdNetworkParams): MediaCore {
            return MediaCore(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    adNetworkSdk = AdSdk.PREBID,
                    excludeActivityList = emptyList(),
                    adFormat = AdFormat.BANNER,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkName = adNetworkParams.mediatorExtraData.adNetworkName,
                    config = PrebidBidHolder(
                        PlayerParams(
                            adNetworkSdk = AdSdk.PREBID,
                            adFormat = AdFormat.BANNER,
                            adDataType = AdDataType.VAST,
                            scope = adNetworkParams.scope,
                            refPlayerId = ReflectionId.UNCACHEABLE
                        )
                    )
                )
            )
        }
    }

    val triggered = AtomicBoolean(false)
    /**
     * Built with its own PlayerParams instance, separate from the one in the core config. Set to
     * null by reset and not rebuilt.
     */
    var tracker: PrebidBannerTracker? = PrebidBannerTracker(
        eventBus = eventBus,
        playerParams = PlayerParams(
            adNetworkSdk = AdSdk.PREBID,
            adFormat = AdFormat.BANNER,
            adDataType = AdDataType.VAST,
            scope = adNetworkParams.scope,
            refPlayerId = ReflectionId.UNCACHEABLE
        )
    )

    /**
     * Runs after triggered and tracker are initialized, since initializers run in declaration
     * order.
     */
    init {
        bindAdView(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun createRewardedPlayerAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        val viewHolder = PrebidViewHolder(adView)
        // Hard cast: any other extractor type, or null, throws.
        val metaDataExtractor = adNetworkParams.dataExtractor as PrebidMetaDataExtractor
        mediaView = PrebidBannerData(viewHolder, null, metaDataExtractor, mediatorExtraData, AdType.NATIVE_BANNER_AD, eventBus)
    }

    /**
     * Posts ON_AD_PLAYER_DATA_READY for the first attached view only. Later views are ignored
     * until reset clears the flag.
     */
    override fun onViewAttached(view: Any?) {
        if (triggered.get()) return

        triggered.set(true)
        adNetworkParams.eventBus.post(EventType.ON_AD_PLAYER_DATA_READY, view)
    }

    /**
     * Clears the flag last, so the next attached view posts again.
     */
    override fun reset() {
        super.reset()
        tracker?.release()
        tracker = null
        triggered.set(false)
    }
}
