package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class VungleRewardedAdNetwork(adNetworkParams: AdNetworkParams) :
    BaseAdNetwork(adNetworkParams, createAdDetails(adNetworkParams), false) {

    init {
        // The third argument to initAd is always null here.
        initAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    companion object {
        private var activeAd: VungleActiveAd? = null

        /**
         * Runs once, on first use of the class, so activeAd holds whatever the registry had then
         * until reloadActiveAd refreshes it.
         */
        init {
            loadActiveAd()
        }

        fun setActiveAd(activeAd: VungleActiveAd?) {
            VungleRewardedAdNetwork.activeAd = activeAd
        }

        fun loadActiveAd() {
            // A missing or differently typed registry entry leaves activeAd null, and
            // attachActivity then starts no poller.
            setActiveAd(AdSdkRegistry.getInstance().getAdInstance(AdSdk.VUNGLE, AdFormat.REWARDED) as? VungleActiveAd)
        }

        fun createAdDetails(adNetworkParams: AdNetworkParams): FeatureManager {
            return FeatureManager(
                FeaturesParams(
                    adNetworkParams.adUnitId,
                    adNetworkParams.adSdkName,
                    AdSdk.VUNGLE,
                    listOf("com.vungle.ads.internal.ui.VungleActivity"),
                    AdFormat.REWARDED,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.displayActivityClassNameList,
                    NoOpPlayerMuter()
                )
            )
        }
    }

    override fun reloadActiveAd() {
        super.reloadActiveAd()
        // Reads the registry again after the base reload, so the poller settings follow the
        // current Vungle instance.
        loadActiveAd()
    }

    override fun resolveView(view: Any?): Any? {
        // Always null for this format.
        return null
    }

    override fun prepareView(view: Any?, adContent: String?): Any? {
        return view
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindAd(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Both are required; otherwise adDataHolder keeps its previous value.
        if(adView == null || mediatorExtraData == null){
            return
        }
        adDataHolder = AdViewDataHolder(
            adView = adView,
            calls = featureManager?.featuresParams?.activityClassNames,
            mediatorExtraData = mediatorExtraData,
            adFormat = AdFormat.REWARDED,
            adapter = adNetworkParams.extractor as AdDataExtractor<Any>,
            eventBus = eventBus
        )
    }

    override fun attachView(view: Any?) {
        attachViewBase(view)
    }

    override fun getRewardJson(data: Any): JSONObject? {
        return adDataHolder?.extractor?.data as? JSONObject
    }

    override fun attachActivity(activity: Activity?) {
        super.attachActivity(activity)
        // The poller starts only when the active ad carries poller details; otherwise attaching
        // the activity does nothing more than the base call.
        activeAd?.dynamicPollerDetails?.also {
            // Searches the attached activity for a WebView and hands the result to the session;
            // the key and tag strings are fixed for this class.
            DynamicPollerManager.instance.start(
                DynamicPollerParams(
                    it.initialDelayMS,
                    it.timeoutMS,
                    it.delayMultiplier,
                    adNetworkInfo.adSdk,
                    "VungleRewardedJsonAdNetwork_dmp_pref_key",
                    "VungleRewardedJsonAdNetwork",
                ),
                { WebViewFinder.findWebView(activity) },
                { view: WebView? ->
                    session.onViewReady(view)
                })

        }
    }

}
