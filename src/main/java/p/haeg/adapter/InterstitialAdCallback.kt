package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

/**
 * The Pangle interstitial adapter, as [PangleRewardedAdapter] is the rewarded one: its presenter
 * reads the ad's JSON with the Pangle interstitial config the registry holds (none: no presenter),
 * and the features watch Pangle's interstitial activities.
 */
class InterstitialAdCallback(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter3(adNetworkParams, createFeatureManager(adNetworkParams), false) {

    private val presenter: PanglePresenter? get() = adWrapper as? PanglePresenter

    init {
        // The Pangle ad its holder found inside the mediated ad, else the ad the mediator loaded.
        attachAd(adNetworkParams.adView ?: adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        mediatorExtraData ?: return
        val config = AdSdkRegistry.getInstance().getConfig(AdSdk.PANGLE, AdFormat.INTERSTITIAL) as? InterstitialAdConfig
        adWrapper = config?.let {
            PanglePresenter(
                mediatorExtraData,
                AdLoadType.INTERSTITIAL_AD_JSON,
                AdFormat.INTERSTITIAL,
                PangleAdResolver(it, ReflectionId.UNCACHEABLE, ReflectionId.UNCACHEABLE, AdFormat.INTERSTITIAL),
                featureManager?.featuresParams?.displayActivityClassNameList,
                eventBus,
            ).apply { onAdLoaded(adView) }
        }
    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        presenter?.onActivityAttached(activity)
    }

    override fun extractJsonData(data: Any): JSONObject? = presenter?.getMetaDataExtractor()?.getData() as? JSONObject

    companion object {
        private fun createFeatureManager(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.PANGLE,
                    displayActivityClassNameList = TtActivityRegistry.getInterstitialActivityNames(),
                    presentationAdFormat = AdFormat.INTERSTITIAL,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                ),
            )
    }
}
