package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import unnamed.AdConfig2
import unnamed.AppDispatchers

class BigoRewardedAdNetwork(
    adNetworkParams: AdNetworkParams
) : AdNetworkAdapter3(
    adNetworkParams,
    createRequest(adNetworkParams),
    false
) {
    init {
        // Binds the loaded ad when the adapter is built, using the mediator data from the same
        // params.
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // No tracker is made without both a view and mediator data. It is also skipped when the
        // extractor is not an AdMetaDataExtractor, and in both cases adHandler keeps its previous
        // value.
        if (adView == null || mediatorExtraData == null) return
        (getAdNetworkParams().extractor as? AdMetaDataExtractor)?.let {
            this.adWrapper = AdViewTracker(
                adView,
                getFeatureManager()?.featuresParams?.displayActivityClassNameList,
                AdFormat.REWARDED,
                mediatorExtraData,
                it,
                getEventBus()
            )
        }

    }


    override fun onActivityAttached(activity: Activity?) {
        // Base show handling runs before the player-data event is posted with the activity, which
        // may be null.
        super.onActivityAttached(activity)
        getEventBus().post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun extractJsonData(data: Any): JSONObject? {
        // Reads from the extractor, not the data argument, and yields null when the extractor's
        // data is not a JSONObject.
        return (getAdNetworkParams().extractor?.data) as? JSONObject
    }

    override fun getNativeView(view: Any?): Any? {
        return null
    }

    override fun getAdContent(view: Any?, adContent: String?): Any? {
        return getAdNetworkParams().extractor?.data
    }

    override fun release(view: Any?) {
        releaseView(view)
    }

    companion object Factory {

        fun createPlayerMuter(adNetworkParams: AdNetworkParams): PlayerMuter {
            // The media extraction key is reused as the player name through its name property.
            val mediaKey = ExtractionKey.BIGO_REWARDED_MEDIA
            return PlayerMuter(
                PlayerParams(
                    AdSdk.BIGO_ADS,
                    AdFormat.REWARDED,
                    AdDataType.JSON,
                    adNetworkParams.scope,
                    mediaKey,
                    AppDispatchers.background,
                    AdConfig2.defaultConfig,
                    mediaKey.name,
                    PlayerConfigOwner.AD
                )
            )
        }

        /**
         * Runs inside the superclass constructor arguments, so it may use only the params and no
         * instance state.
         */
        private fun createRequest(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.BIGO_ADS,
                    BigoBiddingHelper.getActivityClassNames(),
                    AdFormat.REWARDED,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    createPlayerMuter(adNetworkParams)
                )
            )
        }
    }
}
