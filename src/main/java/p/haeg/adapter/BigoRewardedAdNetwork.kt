/*
 * Adapter for Bigo ads, rewarded by default, that wraps the loaded ad with a feature manager, a
 * video mute handler and an ad view tracker. The companion builds the FeatureManager inside the
 * superclass constructor arguments, so it can only use the incoming params and format. The init
 * block then attaches the loaded ad with its mediator data. JSON data and ad content both come
 * from the params' data extractor rather than from the view or data passed in.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import unnamed.AppDispatchers
import unnamed.MainDispatcherRef

class BigoRewardedAdNetwork @JvmOverloads constructor(
    adNetworkParams: AdNetworkParams,
    private val presentationFormat: AdFormat = AdFormat.REWARDED
) : AdNetworkAdapter3(
    adNetworkParams,
    createRequest(adNetworkParams, presentationFormat),
    false
) {
    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Both the view and the mediator data are required. If either is null, or the extractor is
        // not an AdMetaDataExtractor, the existing adWrapper is left unchanged.
        if (adView == null || mediatorExtraData == null) return
        (adNetworkParams.dataExtractor as? AdMetaDataExtractor)?.let {
            // The tracker gets the display activity class names from the feature manager, or null
            // when there is no feature manager.
            this.adWrapper = AdViewTracker(
                adView,
                featureManager?.featuresParams?.displayActivityClassNameList,
                presentationFormat,
                mediatorExtraData,
                it,
                eventBus
            )
        }

    }


    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        // After the base handling, ON_AD_PLAYER_DATA_READY is posted with the activity, which may
        // be null.
        eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
    }

    /**
     * The data argument is ignored. Extractor output that is not a JSONObject, or a missing
     * extractor, gives null.
     */
    override fun extractJsonData(data: Any): JSONObject? {
        return (adNetworkParams.dataExtractor?.getData()) as? JSONObject
    }

    override fun getNativeView(view: Any?): Any? {
        return null
    }

    /**
     * Both arguments are ignored, and the extractor's data is returned whatever its type.
     */
    override fun getAdContent(view: Any?, adContent: String?): Any? {
        return adNetworkParams.dataExtractor?.getData()
    }

    override fun release() {
        super.release()
    }

    companion object Factory {

        /**
         * The BIGO_REWARDED_MEDIA reflection id serves both as the media key and, by its name, as
         * the identifier string. The handler is given the background dispatcher and the main
         * dispatcher reference.
         */
        fun createPlayerMuter(adNetworkParams: AdNetworkParams, adFormat: AdFormat = AdFormat.REWARDED): AdLifecycle {
            val mediaKey = ReflectionId.BIGO_REWARDED_MEDIA
            return BigoVideoMuteHandler(
                PlayerParams(
                    AdSdk.BIGO_ADS,
                    adFormat,
                    AdDataType.JSON,
                    adNetworkParams.scope,
                    mediaKey,
                    AppDispatchers.background,
                    MainDispatcherRef.a,
                    mediaKey.name,
                    PlayerConfigOwner.AD
                )
            )
        }

        /**
         * This is a companion function because it is called from the superclass constructor
         * arguments, before the instance exists. The muter it includes is built for the same
         * format.
         */
        private fun createRequest(adNetworkParams: AdNetworkParams, adFormat: AdFormat): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.BIGO_ADS,
                    BigoBiddingHelper.getActivityClassNames(),
                    adFormat,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    createPlayerMuter(adNetworkParams, adFormat)
                )
            )
        }
    }
}

/** The name Bigo's rewarded factory gives the adapter of a JSON ad. */
typealias BigoRewardedJsonAdapter = BigoRewardedAdNetwork
