/*
 * Wraps a loaded AdMob rewarded interstitial for the SDK engine. The companion builds a
 * FeatureManager that watches AdMob's AdActivity and uses an audio-track player. Init loads the
 * format config and then attaches the ad. When the display activity attaches, an ExoPlayerPoller
 * is built from that config. Once the ad loads, its WebView is located asynchronously and handed
 * to webViewHandler. Refresh reloads the config, and release stops the poller.
 */
package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class AdmobRewardedInterstitialAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, buildConfig(adNetworkParams), false) {
    /**
     * Replaced on every activity attach while a config is loaded; it is null before the first
     * attach and after release.
     */
    var presenter: ExoPlayerPoller? = null

    var rewardConfig: RewardedInterstitialConfig? = null

    init {
        // Runs before attachAd so rewardConfig is already set when the ad is attached, since
        // onAdLoaded dereferences it with !!.
        loadRewardConfig()
        attachAd(
            adNetworkParams.loadedAd,
            adNetworkParams.mediatorExtraData,
            AdLoadType.REWARDED_INTERSTITIAL_AD_HTML,
            null
        )
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // A null extra-data leaves the existing adWrapper untouched. The extractor is cast with
        // as?, so an incompatible one is passed on as null instead of throwing.
        mediatorExtraData?.let { data ->
            @Suppress("UNCHECKED_CAST")
            adWrapper = AdMobAdWrapper(
                adView = adView,
                classNames = featureManager?.featuresParams?.displayActivityClassNameList,
                eventBus = eventBus,
                adFormat = AdFormat.REWARDED_INTERSTITIAL,
                mediatorExtraData = data,
                metaDataExtractor = adNetworkParams.dataExtractor as? AdDataExtractor<Any>
            )
        }
    }

    override fun onActivityAttached(activity: Activity?) {
        // Any exception from the base call or from setting up the poller is logged and swallowed,
        // so a failed attach never reaches the caller.
        try {
            super.onActivityAttached(activity)
            // With no loaded config, no poller is created. The previous poller is stopped before
            // it is replaced, so two pollers never run side by side from this adapter.
            rewardConfig?.let {
                presenter?.stop()
                presenter =
                    ExoPlayerPoller(
                        exoplayerDynamicPoller = it.exoplayerDynamicPoller,
                        exoplayerMD = it.genericDetails,
                        coroutineScope = adNetworkParams.scope,
                        eventBus = adNetworkParams.eventBus
                    )
                presenter?.onActivityReady(activity)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun onRefresh() {
        // Reloading here means the next activity attach builds its poller from fresh registry
        // values; the current ad wrapper is stopped as well.
        loadRewardConfig()
        adWrapper?.stop()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // The lookup metadata is chosen by the mediator SDK and the rewarded-interstitial format.
        // The view arrives later through the callback and goes straight to webViewHandler.
        ObjectFactory.findObjectAsync(
            ReflectionId.ADMOB_REWARDED_INTERSTITIAL_WEBVIEW,
            WebView::class.java,
            adNetworkView,
            rewardConfig!!.genericDetails
                .getActualMd(adNetworkParams.mediatorExtraData.mediatorSdk, AdFormat.REWARDED_INTERSTITIAL)
        ) { view -> webViewHandler.onWebViewFound(view) }
    }

    fun loadRewardConfig() {
        rewardConfig = AdSdkRegistry
            .getInstance()
            .getConfig(AdSdk.ADMOB, AdFormat.REWARDED_INTERSTITIAL) as RewardedInterstitialConfig
    }

    override fun release() {
        // The poller is stopped and dropped before the base class releases the rest of the
        // adapter.
        presenter?.stop()
        presenter = null
        super.release()
    }

    companion object {

        /**
         * Lives in the companion because it is evaluated as a superclass constructor argument,
         * before the instance exists. The audio-track player records its stats under the
         * reflection id's string form.
         */
        private fun buildConfig(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.scope,
                    AdSdk.ADMOB,
                    listOf("com.google.android.gms.ads.AdActivity"),
                    AdFormat.REWARDED_INTERSTITIAL,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    AudioTrackPlayer(
                        PlayerParams(
                            AdSdk.ADMOB,
                            AdFormat.REWARDED_INTERSTITIAL,
                            coroutineScope = adNetworkParams.scope,
                            reflectionId = ReflectionId.ADMOB_REWARDED_INTERSTITIAL_AUDIO_TRACK,
                            sharedPrefKeyForStats = ReflectionId.ADMOB_REWARDED_INTERSTITIAL_AUDIO_TRACK.toString()
                        )
                    )
                )
            )
    }
}
