/*
 * Handles a GAM banner ad. On each load it finds the banner's WebView asynchronously and passes it
 * to webViewHandler, either at once or only after the arity flow starts. When the holder sets
 * shouldListenToArity and the ad is an AdManagerAdView, the view's app event listener is replaced
 * on the main thread by a wrapper. The wrapper starts the flow on a matching tag and creative
 * identifier and still forwards every event. A delayed fallback job can also start the flow, and
 * arityStarted lets it run at most once until release restores the original listener and resets
 * the state.
 */
package p.haeg.adapter

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class GamBannerMraidAdNetwork(
    adNetworkParams: AdNetworkParams
) : AdNetworkBaseHandler(
    adNetworkParams,
    Common.createFeatureManager(adNetworkParams),
    false
) {
    /**
     * Cached banner config. It stays null until loadedConfig or onRefresh fetches it, and also
     * when the registry's config is not a GamBannerConfig.
     */
    private var config: GamBannerConfig? = null

    @Volatile
    private var appEventListener: AppEventListener? = null

    @Volatile
    private var wrappedEventListener: AppEventListener? = null

    @Volatile
    private var adViewRef: WeakReference<AdManagerAdView>? = null

    /**
     * Pending fallback timer. It is cancelled when the app event starts the flow first, when a new
     * listen begins, or on release.
     */
    @Volatile
    private var arityJob: Job? = null
    private val settings: BannerSettings by lazy { BannerSettings() }
    /**
     * Guards startArityFlow so the flow runs once per ad, even when both the event and the
     * fallback fire, until release resets it.
     */
    private val arityStarted = AtomicBoolean(false)

    init {
        // Declared after the fields above, so they are already initialized when attachAd runs.
        attachAd(adNetworkParams.adObject, adNetworkParams.mediatorExtraData)
    }

    // Loads the banner config on first use.
    private fun loadedConfig(): GamBannerConfig? {
        // A failed cast leaves config null, so the registry is queried again on every call until
        // it yields a GamBannerConfig.
        if (config == null) loadConfig()
        return config
    }

    private fun loadConfig() {
        config =
            AdSdkRegistry.getInstance().getConfig(AdSdk.GAM, AdFormat.BANNER) as? GamBannerConfig
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reloads unconditionally, so a refresh uses whatever config the registry holds now.
        loadConfig()
    }

    override fun updateMediatorData(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?
    ) {
        try {
            // The `return` inside the argument list exits on a null mediatorExtraData before a
            // holder is built, so the previous adWrapper is kept.
            adWrapper = BannerAdHolder(
                adView = adView,
                mediatorExtraData = mediatorExtraData ?: return,
                bannerConfig = loadedConfig(),
                dataExtractor = adNetworkParams.dataExtractor as AdDataExtractor<Any>,
                isPaused = adNetworkParams.paused,
            )
        } catch (e: Exception) {
            // On failure the previous adWrapper stays in place.
            ErrorLogger.log(e)
        }
    }

    override fun onAdLoaded(adObject: Any?) {
        // Null when no config is loaded; it is passed to findObjectAsync as its md argument.
        val actualMd = loadedConfig()?.adNetworksDetails?.getActualMd(adNetworkParams.mediatorExtraData.mediatorSdk, AdFormat.BANNER)
        val onWebViewFound: (WebView?) -> Unit = { webView ->
            adNetworkParams.scope.launch {
                // Skips the attach if the scope was cancelled before this coroutine ran.
                if (isActive) {
                    attachAdView(webView, adObject)
                }
            }
        }
        if (adObject == null) {
            // With no ad object there is nothing to search, so the callback still runs, with a
            // null WebView.
            onWebViewFound(null)
            return
        }
        ObjectFactory.findObjectAsync(
            ReflectionId.GAM_BANNER_WEBVIEW,
            WebView::class.java,
            adObject,
            actualMd,
            onWebViewFound
        )
    }

    private fun attachAdView(wv: WebView?, adNetworkView: Any?) {
        // Arity listening needs both the holder's flag and a real AdManagerAdView; in every other
        // case the WebView goes to webViewHandler right away.
        if ((adWrapper as? BannerAdHolder)?.shouldListenToArity == true && (adNetworkView is AdManagerAdView)) {
            listenToArity(wv, adNetworkView)
        } else {
            webViewHandler.onWebViewFound(wv)
        }
    }

    private fun listenToArity(webView: WebView?, adView: AdManagerAdView) {
        val config = TagParser.config

        adNetworkParams.scope.launch {
            // The listener swap runs in its own coroutine, so the fallback timer below starts
            // without waiting for it.
            wrapAppEventListener(webView, adView, config)
        }

        // With fallback extraction disabled, only the matching app event can start the flow.
        if (!config.fallbackExtractionEnabled) return
        // Cancels a timer left from an earlier load so that only one fallback is ever pending.
        arityJob?.cancel()
        // Starts the arity flow after a delay if no matching app event arrived.
        arityJob = adNetworkParams.scope.launch {
            delay(config.fallbackExtractionDelayMS)
            startArityFlow(webView, true)
        }
    }

    private suspend fun wrapAppEventListener(
        webView: WebView?,
        adView: AdManagerAdView,
        config: ArityEventConfig
    ) {
        withContext(Dispatchers.Main) {
            try {
                val arityEventTag = config.arityTag
                val creativeIdToSearch = config.creativeIdentifier
                // Held weakly so that release can restore the listener without keeping the view
                // alive.
                adViewRef = WeakReference(adView)
                val currentListener = adView.getAppEventListener()
                // On a reload the view still holds the earlier wrapper, so the app's listener is kept.
                if (currentListener !== wrappedEventListener) appEventListener = currentListener
                // Watches for the arity event and still forwards every event to the original listener.
                wrappedEventListener = AppEventListener { name, info ->
                    if (arityEventTag == name && creativeIdToSearch == info) {
                        adNetworkParams.scope.launch {
                            startArityFlow(webView, false)
                        }
                    }
                    appEventListener?.onAppEvent(name, info)
                }
                adView.setAppEventListener(wrappedEventListener)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    private suspend fun startArityFlow(
        webView: WebView?,
        fallback: Boolean
    ) {
        // getAndSet lets only the first caller through; for example, if the event arrives and the
        // fallback delay later expires, the fallback call returns here.
        if (arityStarted.getAndSet(true)) return
        // A start from the event drops the pending fallback; a fallback start runs inside that
        // job, so it is not cancelled.
        if (!fallback) arityJob?.cancel()
        withContext(Dispatchers.Default) {
            // The extractor and settings learn that the flow started before the WebView reaches
            // webViewHandler.
            notifyArityFlowStarted()
            settings.setArityFlowStarted(true)
            webViewHandler.onWebViewFound(webView)
        }
    }

    private fun notifyArityFlowStarted() {
        ((adWrapper as? BannerAdHolder)?.getDataExtractor() as? ArityAwareExtractor)?.onArityFlowStarted()
    }

    override fun release() {
        // Puts back the listener that was on the view before wrapping, so the app keeps receiving
        // its events.
        adViewRef?.get()?.setAppEventListener(appEventListener)
        adViewRef?.clear()
        adViewRef = null
        wrappedEventListener = null
        appEventListener = null
        arityJob?.cancel()
        arityJob = null
        // Resetting the flag lets a later load start the flow again.
        arityStarted.set(false)
        super.release()
    }

    internal companion object Common {
        /**
         * Called from the superclass constructor argument before any instance exists, which is why
         * it lives in the companion.
         */
        fun createFeatureManager(adNetworkParams: AdNetworkParams): FeatureManager {
            val config = FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                coroutineScope = adNetworkParams.scope,
                adSdk = AdSdk.GAM,
                displayActivityClassNameList = emptyList(),
                presentationAdFormat = AdFormat.BANNER,
                mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
            )

            return FeatureManager(config)
        }
    }
}
