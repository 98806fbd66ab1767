/*
 * Adapter for Facebook native banner ads. Its companion builds a FeatureManager whose metadata
 * tells the player reader to use FACEBOOK_NATIVE_BANNER_PLAYER with JSON data, and the constructor
 * hands that to AdNetworkAdapter3. Once updateMediatorData has stored a DefaultAdPlayerState in
 * adWrapper, extractJsonData posts its player data on the event bus and returns the extractor's
 * JSON. Until then, extractJsonData posts nothing and returns null.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

internal class FacebookNativeBannerAdapter(adNetworkParams: AdNetworkParams) : AdNetworkAdapter3(adNetworkParams, createMediator(adNetworkParams),true) {

    init {
        // Binds the ad object and mediator data from the construction params as soon as the
        // instance exists.
        attachAd(
            adNetworkParams.adObject,
            adNetworkParams.mediatorExtraData,
            null
        )
    }

    override fun extractJsonData(data: Any): JSONObject? {

        // Player data goes to the features before the JSON is returned. Both are skipped while
        // adWrapper is unset.
        (adWrapper as? DefaultAdPlayerState)?.playerData()?.let { metaData -> eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, metaData) }

        // Null when adWrapper is unset or when the extractor's data is not a JSONObject.
        return (adWrapper as? DefaultAdPlayerState)?.dataExtractor()?.getData() as? JSONObject
    }

    /**
     * No native view is offered; getAdContent reads the params' extractor instead.
     */
    override fun getNativeView(view: Any?): Nothing? = null

    override fun onAdLoaded(adNetworkView: Any?) {
        // Uses the same ON_AD_PLAYER_DATA_READY event as extractJsonData, so listeners for it
        // receive both the loaded view and the player data.
        eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, adNetworkView)
    }

    override fun updateMediatorData(
        adObject: Any?,
        extraData: MediatorExtraData?
    ) {
        // Without both an ad and mediator data there is nothing to wrap, so adWrapper keeps its
        // previous value.
        if (adObject == null || extraData == null) return

        // The cast below throws when dataExtractor is null or not an AdMetaDataExtractor, and
        // runSafely wraps the whole assignment.
        JsonFieldReader.runSafely {
            adWrapper = DefaultAdPlayerState(adObject, extraData, adNetworkParams.dataExtractor as AdMetaDataExtractor)
        }
    }

    override fun getAdContent(view: Any?, adContent: String?): Any? {
        // Both arguments are ignored; the result is null when the params carry no extractor.
        return adNetworkParams.dataExtractor?.getData()

    }

    companion object {
        /**
         * Uses an empty display-activity list and the BANNER format; the mediation SDK and ad unit
         * come from the params' mediatorExtraData.
         */
        private fun createMediator(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.FACEBOOK,
                    emptyList(),
                    AdFormat.BANNER,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    buildMetaData(adNetworkParams),
                )
            )
        }

        fun buildMetaData(adNetworkParams: AdNetworkParams): AdRequestWrapper {
            // One reflection id serves as the player data key and, through its name, as the label
            // passed in PlayerParams.
            val playerData = ReflectionId.FACEBOOK_NATIVE_BANNER_PLAYER
            val playerMetaData = AdRequestWrapper(PlayerParams(
                AdSdk.FACEBOOK,
                AdFormat.BANNER,
                AdDataType.JSON,
                adNetworkParams.scope,
                playerData,
                Dispatchers.Default,
                Dispatchers.Main,
                playerData.name,
                PlayerConfigOwner.AD
            ))
            return playerMetaData
        }

    }
}
