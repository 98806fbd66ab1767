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
    adNetworkModel = createNetworkModel(adNetworkParams),
    false
) {

    companion object {

        private fun createNetworkModel(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                featuresParams = FeaturesParams(
                    eventBus = adNetworkParams.getEventBus(),
                    processAdClick = adNetworkParams.getScope(),
                    adSdk = AdSdk.PANGLE,
                    activityNames = TtActivityRegistry.getRewardActivityNames(),
                    adFormat = AdFormat.REWARDED,
                    mediatorSdk = adNetworkParams.getMediatorExtraData().mediatorSdk,
                    isExternalActivity = adNetworkParams.getMediatorExtraData().isExternalActivity(),
                    playerModel = createPlayerModel(adNetworkParams)
                )
            )
        }

        private fun createPlayerModel(adNetworkParams: AdNetworkParams): PlayerModel {
            return PlayerModel(
                playerParams = PlayerParams(
                    adSdk = AdSdk.PANGLE,
                    adFormat = AdFormat.REWARDED,
                    type = AdDataType.JSON,
                    processAdClick = adNetworkParams.getScope(),
                    reflectionId = ReflectionId.PANGLE_JSON_REWARDED_MEDIA_PLAYER,
                    scope = Dispatchers.Default,
                    dispatcher = Dispatchers.Main,
                    null,
                    playerConfigOwner = PlayerConfigOwner.AD
                )
            )
        }

    }

    private var rewardedConfig: RewardedUrlsConfig? = null

    /**
     * The config is loaded before initAdData so rewardedConfig is already set when ad data is
     * first handled. updateAdData builds no presenter while it is null.
     */
    init {
        loadRewardedConfig()
        initAdData(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), null)
    }

    override fun updateAdData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // The lambda's return leaves updateAdData, so a null mediatorExtraData throws nothing and
        // keeps the current presenter.
        requireNotNull(mediatorExtraData) {
            return
        }

        val presenter = rewardedConfig?.let { config ->
            PanglePresenter(
                mediatorExtraData = mediatorExtraData,
                loadType = LoadType.REWARDED_AD_JSON,
                adFormat = AdFormat.REWARDED,
                reflectionResolver = PangleAdResolver(
                    rewardedConfig = config,
                    capturedDataReference = ReflectionId.PANGLE_JSON_REWARDED_DATA,
                    alternativeDataReflection = ReflectionId.PANGLE_JSON_REWARDED_ALTERNATIVE_DATA,
                    adFormat = AdFormat.REWARDED
                ),
                displayActivityClassNameList = featureManager?.getFeaturesParams()?.displayActivityClassNameList,
                eventBus = eventBus
            )
        }
        // This is assigned even when null, so a missing config clears any earlier presenter.
        this.presenter = presenter
    }

    override fun onAttachActivity(activity: Activity?) {
        super.onAttachActivity(activity)
        activity?.let {
            // The event is posted only for a non-null activity, but the dispatch below runs even
            // for null.
            eventBus.post(AdEvent.ON_AD_PLAYER_DATA_READY, activity)
        }
        dispatcher.dispatch(ActivityHolder.of(activity))
    }

    override fun refreshConfig() {
        super.refreshConfig()
        // A presenter built earlier keeps the config it was given until updateAdData runs again.
        loadRewardedConfig()
    }

    override fun passThroughView(view: Any?): Any? {
        return view
    }

    fun loadRewardedConfig() {
        val configKey = AdSdkRegistry.getInstance().getConfig(AdSdk.PANGLE, AdFormat.REWARDED)
        // The registry must return a RewardedUrlsConfig here. A null or any other type throws
        // ClassCastException.
        rewardedConfig = configKey as RewardedUrlsConfig
    }

    override fun extractJsonData(data: Any): JSONObject? {
        // Returns null when there is no presenter or extractor, or when the data is not a
        // JSONObject.
        return presenter?.getMetaDataExtractor()?.getData() as? JSONObject
    }

    override fun attachAdDetails(view: Any?, adContent: String?): Any? {
        AdViewTracker.trackAdView(view, rewardedConfig?.urlsConfig?.jsonMD) { set ->
            set?.let {
                // Only a non-null set is dispatched. jsonMD is null while no config is loaded.
                dispatcher.dispatchSet(it)
            }
        }
        return view
    }

    override fun bindView(view: Any?) {
        handleAdView(view)
    }
}
