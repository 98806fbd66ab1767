/*
 * Rewarded-ad handler for Moloco that gives its base class a FeatureManager built for rewarded
 * ads, with a VAST player wrapper as its player muter. On construction and on each refresh it
 * reloads the Moloco rewarded config from AdSdkRegistry; construction also attaches the loaded ad
 * with its mediator data. When a view id and extra data arrive, it builds an AdEventHandler around
 * them. Attaching an activity posts ON_AD_PLAYER_DATA_READY with that activity on the event bus.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.MainDispatcherRef
import unnamed.DefaultDispatcherRef

class MolocoRewardedAdapter(adNetworkParams: AdNetworkParams) : AdNetworkBaseHandler(
    adNetworkParams,
    createFlow(adNetworkParams),
    false
) {
    private var rewardedConfig: MolocoAdConfig? = null

    init {
        loadRewardedConfig()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    companion object {
        /**
         * Kept in the companion because its result is a superclass constructor argument, needed
         * before the instance exists.
         */
        private fun createFlow(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    coroutineScope = adNetworkParams.scope,
                    displayActivityClassNameList = PlatformProvider.get(),
                    adSdk = AdSdk.MOLOCO,
                    eventBus = adNetworkParams.eventBus,
                    presentationAdFormat = AdFormat.REWARDED,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = createPlayerConfig(adNetworkParams)
                )
            )
        }

        private fun createPlayerConfig(adNetworkParams: AdNetworkParams): AdRequestWrapper {
            return AdRequestWrapper(
                PlayerParams(
                    AdSdk.MOLOCO,
                    AdFormat.REWARDED,
                    AdDataType.VAST,
                    adNetworkParams.scope,
                    ReflectionId.MOLOCO_REWARDED_EXOPLAYER,
                    DefaultDispatcherRef.a,
                    MainDispatcherRef.a,
                    ReflectionId.MOLOCO_REWARDED_EXOPLAYER.name + "_Pref_Key",
                    playerConfigOwner = PlayerConfigOwner.AD,
                )
            )
        }
    }

    override fun updateMediatorData(viewId: Any?, mediatorExtraData: MediatorExtraData?) {
        // Returns without setting adWrapper when the view id or extra data is null, or the
        // params hold no reader of the creative.
        viewId ?: return
        val part1 = mediatorExtraData ?: return

        (adNetworkParams.dataExtractor as? AdDataExtractor<Any?>)?.let {
            adWrapper = AdEventHandler(
                adView = viewId,
                displayActivities = featureManager?.featuresParams?.displayActivityClassNameList,
                adFormat = AdFormat.REWARDED,
                mediatorExtraData = part1,
                extractor = it,
                adEventSource = eventBus,
            )
        }
    }

    override fun onActivityAttached(activity: Activity?) {
        // The base handling runs before the player-data event is posted.
        super.onActivityAttached(activity)
        eventBus.post(
            AdEventType.ON_AD_PLAYER_DATA_READY, activity
        )
    }

    override fun onRefresh() {
        super.onRefresh()
        loadRewardedConfig()
    }

    override fun getVerificationStatus(): VerificationStatus {
        // Returned unconditionally for this adapter, whatever the ad's state.
        return VerificationStatus.DO_NOT_WAIT
    }

    private fun loadRewardedConfig() {
        rewardedConfig =
            AdSdkRegistry.getInstance().getConfig(
                AdSdk.MOLOCO,
                AdFormat.REWARDED
            ) as? MolocoAdConfig
    }

    override fun onAdLoaded(adObject: Any?) {
        super.onAdLoaded(
            adObject
        )
    }
}
