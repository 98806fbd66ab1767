package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class AdmobRewardedInterstitialAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, buildConfig(adNetworkParams), false) {
    var presenter: ExoPlayerPoller? = null

    var rewardConfig: AdmobRewardedInterstitialConfig? = null

    init {
        // Must precede attachAd: onAdLoaded dereferences rewardConfig with !!.
        loadRewardConfig()
        attachAd(
            adNetworkParams.loadedAd,
            adNetworkParams.mediatorExtraData,
            AdLoadType.REWARDED_INTERSTITIAL_AD_HTML,
            null
        )
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        val adConfiguration = getAdNetworkParams().mediatorExtraData.mediatorSdk
        val presentationData = PresentationParams(
            adSdk = adConfiguration,
            adFormat = AdFormat.REWARDED_INTERSTITIAL,
            interceptIgnoredId = ReflectionId.NONE,
            interceptedActivityClassIdentifier = null
        )
        // A null mediatorExtraData leaves the existing wrapper untouched.
        mediatorExtraData?.let { data ->
            adWrapper = AdMobAdWrapper(
                ad = adView,
                displayActivityList = getFeatureManager()?.featuresParams?.displayActivityClassNameList,
                dynamicAdBridge = getEventBus(),
                adLoadType = adFormat,
                mediatorExtraData = data,
                presentationData = presentationData
            )
        }
    }

    override fun onActivityAttached(activity: Activity?) {
        // Any failure while attaching is logged and swallowed, so the presenter may stay unset.
        try {
            super.onActivityAttached(activity)
            // No presenter is created when no reward config is loaded.
            rewardConfig?.let {
                presenter =
                    ExoPlayerPoller(
                        window = it.windowConfig,
                        activityHashcode = it.activityConfig,
                        adapterScope = getNetworkParams().scope,
                        adContentView = getNetworkParams().eventBus
                    )
                presenter?.onActivityReady(activity)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    override fun onRefresh() {
        // The config is reloaded before the wrapper refreshes, so the refresh sees the current
        // config.
        loadRewardConfig()
        adWrapper.refresh()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        ObjectFactory.extract(
            reference = ReflectionId.ADMOB_REWARDED_INTERSTITIAL_WEBVIEW,
            clazz = WebView::class.java,
            rawAdObject = adNetworkView,
            methodNames = rewardConfig!!.mdConfig
                .getActualMd(adWrapper.mediatorSdk, AdFormat.REWARDED_INTERSTITIAL),
            callback = ResultCallback<WebView> { view -> webViewHandler.onWebViewFound(view) }
        )
    }

    fun loadRewardConfig() {
        // Hard cast: a missing or differently typed config throws here instead of leaving
        // rewardConfig null.
        rewardConfig = AdSdkRegistry
            .getInstance()
            .getConfig(AdSdk.ADMOB, AdFormat.REWARDED_INTERSTITIAL) as AdmobRewardedInterstitialConfig
    }

    override fun onDestroy() {
        // The presenter is stopped and dropped before base teardown, so it cannot outlive the
        // adapter.
        presenter?.stop()
        presenter = null
        super.onDestroy()
    }

    companion object {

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
                            adapterScope = adNetworkParams.scope,
                            bridgeId = ReflectionId.ADMOB_REWARDED_INTERSTITIAL_AUDIO_TRACK,
                            playerViewClassName = ReflectionId.ADMOB_REWARDED_INTERSTITIAL_AUDIO_TRACK.toString()
                        )
                    )
                )
            )
    }
}
