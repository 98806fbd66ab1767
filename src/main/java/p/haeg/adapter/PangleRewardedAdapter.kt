package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * Pangle rewarded adapter. A presenter exists only while a rewarded config is loaded, and
 * extracted data is read through that presenter.
 */
internal class PangleRewardedAdapter(
    adNetworkParams: AdNetworkParams
) : AdNetworkAdapter3(
    adNetworkParams = adNetworkParams,
    featureManager = createNetworkModel(adNetworkParams),
    false
) {

    companion object {

        private fun createNetworkModel(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                featuresParams = FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.PANGLE,
                    displayActivityClassNameList = TtActivityRegistry.getRewardActivityNames(),
                    presentationAdFormat = AdFormat.REWARDED,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = createPlayerModel(adNetworkParams)
                )
            )
        }

        private fun createPlayerModel(adNetworkParams: AdNetworkParams): PlayerModel {
            return PlayerModel(
                playerParams = PlayerParams(
                    adSdk = AdSdk.PANGLE,
                    adFormat = AdFormat.REWARDED,
                    adDataType = AdDataType.JSON,
                    coroutineScope = adNetworkParams.scope,
                    reflectionId = ReflectionId.PANGLE_JSON_REWARDED_MEDIA_PLAYER,
                    playerExtractorDispatcher = Dispatchers.Default,
                    callbackDispatcher = Dispatchers.Main,
                    null,
                    playerConfigOwner = PlayerConfigOwner.AD
                )
            )
        }

    }

    private var rewardedConfig: RewardedUrlsConfig? = null

    /** The presenter is this adapter's wrapper of the ad. */
    private val presenter: PanglePresenter? get() = adWrapper as? PanglePresenter

    /**
     * The config is loaded before attachAd so rewardedConfig is already set when ad data is
     * first handled. updateMediatorData builds no presenter while it is null.
     */
    init {
        loadRewardedConfig()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // The lambda's return leaves updateMediatorData, so a null mediatorExtraData throws nothing and
        // keeps the current presenter.
        requireNotNull(mediatorExtraData) {
            return
        }

        val presenter = rewardedConfig?.let { config ->
            PanglePresenter(
                mediatorExtraData = mediatorExtraData,
                nativeFormatClass = AdLoadType.REWARDED_AD_JSON,
                adFormat = AdFormat.REWARDED,
                metaDataExtractor = PangleAdResolver(
                    pangleConfig = config,
                    dataRefId = ReflectionId.PANGLE_JSON_REWARDED_DATA,
                    alternativeDataRefId = ReflectionId.PANGLE_JSON_REWARDED_ALTERNATIVE_DATA,
                    adFormat = AdFormat.REWARDED
                ),
                classNameList = featureManager?.featuresParams?.displayActivityClassNameList,
                eventBus = eventBus
            )
        }
        // The presenter reads the loaded ad as it is made.
        presenter?.onAdLoaded(adView)
        // This is assigned even when null, so a missing config clears any earlier presenter.
        adWrapper = presenter
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        activity?.let {
            // The event is posted only for a non-null activity, but the dispatch below runs even
            // for null.
            eventBus.post(AdEventType.ON_AD_PLAYER_DATA_READY, activity)
        }
        presenter?.onActivityAttached(activity)
    }

    override fun onRefresh() {
        super.onRefresh()
        // A presenter built earlier keeps the config it was given until updateMediatorData runs again.
        loadRewardedConfig()
    }

    override fun getNativeView(view: Any?): Any? {
        return view
    }

    fun loadRewardedConfig() {
        val configKey = AdSdkRegistry.getInstance().getConfig(AdSdk.PANGLE, AdFormat.REWARDED)
        // The registry returns a RewardedUrlsConfig here, or null when none is registered. Any
        // other type throws ClassCastException.
        rewardedConfig = configKey as RewardedUrlsConfig?
    }

    override fun extractJsonData(data: Any): JSONObject? {
        // Returns null when there is no presenter or extractor, or when the data is not a
        // JSONObject.
        return presenter?.getMetaDataExtractor()?.getData() as? JSONObject
    }

    override fun getAdContent(view: Any?, adContent: String?): Any? {
        // The shown view goes to the presenter's reader, which takes the JSON and the URLs it
        // finds there where it has none yet.
        presenter?.onAdLoaded(view)
        return view
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        presenter?.onAdLoaded(adNetworkView)
    }
}
