/*
 * Holds process-wide SDK state in a singleton: the init state, the publisher and SDK config, the
 * adapter manager, an ad cache, the registered network protocols and lazily built feature
 * managers. startInitialization sets the state to Initializing, starts resource loading, installs
 * the crash handler and calls AHConfig.initialize with initCallback. InitCallback then sets the
 * state to succeeded or failed and, on a full success, runs the one-time setup and notifies the
 * listener on the main thread. Ad lookups and removals go to the adapter manager's
 * direct-mediation references when mediation is integrated, and to adCache otherwise.
 */
package p.haeg.adapter

import android.view.ViewGroup
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol
import com.mibefen.sdk.adapter.AdQualityAdapterManager
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.configuration.ConfigurationStore
import com.mibefen.sdk.configuration.TimeLimitConfig
import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdManager
import com.mibefen.sdk.engine.features.limitfullscreenad.timelimit.highcpm.HighCpmTimeLimitManager
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import com.mibefen.sdk.engine.listeners.AHRewardedAdDisplayListener
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MibeFenInternal {

    private var initState: InitState = InitState.NotInitialized

    /**
     * NotInitialized, Initializing and InitializationFailed all return true; only
     * InitializationSucceeded counts as initialized.
     */
    fun isNotInitialized(): Boolean = initState != InitState.InitializationSucceeded

    private var adConfiguration: AHSdkConfiguration? = null

    /**
     * Returns null when mediation is not integrated, so callers can branch on the nullable result.
     */
    fun getIntegratedAdapterManager(): AdQualityAdapterManager? {
        if (adapterManager.isMediationIntegrated()) {
            return adapterManager
        }
        return null
    }

    private val adCache: AdCache<AdCacheEntry> = AdCache()

    private var adapterManager: AdQualityAdapterManager = AdQualityAdapterManager()

    /**
     * Filled by registerCustomAdNetwork; registering the same AdSdk a second time replaces the
     * first protocol.
     */
    val adNetworkProtocols: MutableMap<AdSdk, AdQualityAdNetworkProtocol> = HashMap()

    private var retryCount: Int = 0

    private var blocklistMissing = false
    private var sdkFlag = false
    private var resourcesReloadPending = false

    private var debugEnabled = false
    /**
     * Computed on the first read and cached after that, so later debug changes or a new stored
     * sample value do not change it. If debug is on at that first read, the result is false and
     * isInSample is never called.
     */
    private val sampleGate: Boolean by lazy {
        !isDebugEnabled() && ClassChecker.isInSample(
            SdkPreferences.getInstance().getFloat("exp_sample", 0f)
        )
    }

    private var initListener: OnMibeFenInitializationCompleteListener? = null

    val eventBus = EventBus(ScopeProvider.sharedScope)

    /**
     * Both formats start disabled; any format missing from the map reads as disabled through the
     * false default in isFormatEnabled.
     */
    private val formatEnabledMap: MutableMap<AdFormat, Boolean> by lazy {
        mutableMapOf(
            AdFormat.INTERSTITIAL to false,
            AdFormat.REWARDED to false
        )
    }

    /**
     * Interstitial gets appendConfig(20) and rewarded gets appendConfig(40); no other format has
     * an entry, so looking one up returns null.
     */
    val timeLimits: Map<AdFormat, TimeLimitConfig> by
        lazy {
            mapOf(
                AdFormat.INTERSTITIAL to TimeLimitConfig(AdFormat.INTERSTITIAL).appendConfig(20),
                AdFormat.REWARDED to TimeLimitConfig(AdFormat.REWARDED).appendConfig(40)
            )
        }

    val highCpmLimiter: HighCpmTimeLimitManager by lazy {
        HighCpmTimeLimitManager()
    }

    val clickThresholdManager: ClickThresholdManager by lazy { ClickThresholdManager() }

    val timeLimitManager: TimeLimitManager by lazy { TimeLimitManager() }

    /**
     * Wraps each reported Throwable in an Exception before passing it to AnrReporter;
     * exceptionHandlingFinished sends pending reports and is also called after a full successful
     * init.
     */
    private val crashHandler: ExceptionHandler.Callback = object : ExceptionHandler.Callback {
        override fun onExceptionOccurred(exception: Throwable) {
            AnrReporter.reportException(Exception(exception))
        }

        override fun exceptionHandlingFinished() {
            AnrReporter.sendPendingReports(null)
        }
    }

    private var rewardedListener: AHRewardedAdDisplayListener? = null

    private class InitCallback : AhCallback {

        override fun onSyncResult(result: InitResult) {
            result ?: return
            // AppInfo is told that initialization finished for every non-null result, including
            // results that the else branch ignores.
            AppInfo.onInitializationFinished()

            when (result) {
                InitResult.SUCCESS -> {
                    ForegroundActivityManager.startTracking()
                    // The state is set before configs and features reload, so isNotInitialized
                    // already returns false while those calls run.
                    initState = InitState.InitializationSucceeded
                    loadConfigFromSdk()
                    loadConfigFromSdkState()
                    reloadFeatures()
                    // checkEnvironment waits until the format config reports that it is ready.
                    AdFormatConfig.getInstance(false).runWhenReady {
                        checkEnvironment()
                    }
                    refreshDataTypes()
                    clearAdReferences()
                    getCrashHandler().exceptionHandlingFinished()
                    PeriodicTaskManager.getInstance().start()
                    AbnormalAdManager.sendData(Dispatchers.IO)
                    startAnrMonitoring(Dispatchers.IO)
                    ClassChecker.runOnMainThread {
                        // The listener is notified and cleared only when mediation is integrated;
                        // otherwise it stays set.
                        if (adapterManager.isMediationIntegrated()) {
                            initListener?.onSuccess()
                            initListener = null
                        }
                    }
                    // From then on, each APP_ON_FOREGROUND event calls
                    // reloadInternalResourcesIfWasInBackground.
                    eventBus.collect(
                        AdEventType.APP_ON_FOREGROUND,
                        MibeFenInternal::reloadInternalResourcesIfWasInBackground
                    )
                }

                // A periodic success only restores the succeeded state and clears ad references,
                // and skips the one-time setup above.
                InitResult.SUCCESS_PERIODIC -> {
                    initState = InitState.InitializationSucceeded
                    clearAdReferences()
                }

                // On failure the listener is dropped on the main thread and receives no callback.
                InitResult.FAILURE_AND_STOP -> {
                    initState = InitState.InitializationFailed
                    ClassChecker.runOnMainThread {
                        initListener = null
                    }
                }

                else -> {
                }
            }
        }
    }

    private val initCallback: AhCallback = InitCallback()

    val rewardedListenerValue: AHRewardedAdDisplayListener?
        get() = rewardedListener

    /**
     * Called after a full init and after each format toggle, so all three managers reload
     * together.
     */
    fun reloadFeatures() {
        timeLimitManager.reload()
        clickThresholdManager.reload()
        highCpmLimiter.reload()
    }

    private fun checkEnvironment() {
        // Events are sent only when the classes that AppInfo lists as required are present in the
        // app context.
        val mediationSdkInstalled = ClassChecker.isPresent(
            MibeFen.getContext(),
            AppInfo.getRequiredClasses()
        )

        if (mediationSdkInstalled) {
            sendPimpEvent()
            UanManager.sendUan()
        }
    }

    fun isResourcesReloadPending() = resourcesReloadPending

    fun setResourcesReloadPending(pending: Boolean) {
        resourcesReloadPending = pending
    }

    private fun sendPimpEvent() {
        // Sends when the blocklist is marked missing or PIMP logging is enabled; the send runs on
        // the shared scope with Dispatchers.Default.
        if (blocklistMissing || AdLogger.isEnabled(EventType.PIMP)) {
            ScopeProvider.sharedScope.launch(Dispatchers.Default) {
                EventSender.send(PimpEvent())
            }
        }
    }

    fun isDebugEnabled(): Boolean = debugEnabled

    fun isSampled(): Boolean = sampleGate

    fun isBlocklistMissing(): Boolean = blocklistMissing

    fun isSdkFlagSet(): Boolean = sdkFlag

    fun updateDebugState(enable: Boolean = false) {
    }

    private fun refreshDataTypes() {
        DataTypeSetter.refresh()
        DataTypeLoader.refresh()
        DataTypeCache.refresh()
    }

    /**
     * Clears both stores, because either one may hold references depending on whether mediation is
     * integrated.
     */
    private fun clearAdReferences() {
        adapterManager.directMediationAdReferences.clearReferences()
        adCache.clearReferences()
    }

    fun setInitListener(listener: OnMibeFenInitializationCompleteListener?) {
        initListener = listener
    }

    fun getInitListener(): OnMibeFenInitializationCompleteListener? {
        return initListener
    }

    fun getInitState(): InitState {
        return initState
    }

    fun getCrashHandler(): ExceptionHandler.Callback {
        return crashHandler
    }

    fun getAdapterManager(): AdQualityAdapterManager = adapterManager

    fun getAdCache(): AdCache<AdCacheEntry> = adCache

    fun setAdapterManager(manager: AdQualityAdapterManager) {
        adapterManager = manager
    }

    fun setRewardedListener(listener: AHRewardedAdDisplayListener?) {
        rewardedListener = listener
    }

    fun setSdkFlag(isFlagged: Boolean) {
        sdkFlag = isFlagged
    }

    fun getRetryCount(): Int = retryCount

    fun setRetryCount(count: Int) {
        retryCount = count
    }

    fun setPublisherConfig(publisherConfig: AHSdkConfiguration) {
        adConfiguration = publisherConfig
        // Debug falls back to false when the config has no debug section.
        debugEnabled = publisherConfig.getDebug()?.isDebug ?: false
    }

    fun registerCustomAdNetwork(customAdSdk: AdSdk, adQualityAdNetworkProtocol: AdQualityAdNetworkProtocol) {

        // Every registration is stored; for one specific AdSdk value a matching network is also
        // added to AdNetworkRegistry.
        adNetworkProtocols[customAdSdk] = adQualityAdNetworkProtocol

        if (customAdSdk == AdSdk.VIBER_EXCHANGE) {
            AdNetworkRegistry.registerCustomAdNetwork(ViberAdNetwork())
        }
    }

    private fun loadConfigFromSdk() {
        // Keeps the earlier configuration when the store has none.
        val config = ConfigurationStore.getConfiguration() ?: return
        adConfiguration = config
    }

    private fun loadConfigFromSdkState() {
        // Replaces debugEnabled only when the SDK config has a debug object; optBoolean reads a
        // missing key as false.
        AHConfig.sdkConfig
            .getDebugConfig()?.let { adConfig ->
                debugEnabled = adConfig.optBoolean("e")
            }
    }

    /**
     * Maps each init state to the reason an ad was not analyzed; null means the SDK has finished
     * initializing successfully.
     */
    fun getNotVerifyReason(): DirectMediationAdNotVerifyReason? {
        when (initState) {
            InitState.InitializationSucceeded -> {
                return null
            }

            InitState.NotInitialized -> {
                return DirectMediationAdNotVerifyReason.NOT_ANALYZED_SDK_NOT_INITIALIZED
            }

            InitState.Initializing -> {
                return DirectMediationAdNotVerifyReason.NOT_ANALYZED_INITIALIZATION_IN_PROGRESS
            }

            InitState.InitializationFailed -> {
                return DirectMediationAdNotVerifyReason.NOT_ANALYZED_POLICY_UNAVAILABLE
            }
        }
    }

    fun getAdConfiguration(): AHSdkConfiguration? = adConfiguration

    private fun initialize(initializationListener: OnMibeFenInitializationCompleteListener?) {
        // The listener is stored before AHConfig starts, so InitCallback can reach it when the
        // result arrives.
        initListener = initializationListener
        AHConfig.initialize(
            Dispatchers.IO,
            Dispatchers.Default,
            initCallback,
        )
    }

    fun isFormatEnabled(adFormat: AdFormat): Boolean {
        return formatEnabledMap[adFormat] ?: false
    }

    fun setFormatEnabled(adFormat: AdFormat, isEnabled: Boolean) {
        // Writing a format that was not in the map adds a new entry; every toggle reloads all
        // feature managers.
        formatEnabledMap[adFormat] = isEnabled
        reloadFeatures()
    }

    fun startInitialization(
        appLaunchTime: Long,
        initializationListener: OnMibeFenInitializationCompleteListener?
    ) {
        // Initializing is set first, so getNotVerifyReason reports an init in progress and the
        // foreground reload returns early. For example, with appLaunchTime T, both
        // AbnormalAdManager and LaunchTracker receive T before AHConfig.initialize runs.
        initState = InitState.Initializing

        // The blocklist counts as missing whenever the stored flag reads false.
        blocklistMissing = !SdkPreferences.getInstance().getBoolean("ge_bl_exist")

        updateDebugState()

        ResourceLoader.load(
            Dispatchers.IO,
        )

        AppInfo.onInitializationStarted()

        // The default uncaught-exception handler is set from a task on the executor, not directly
        // on the calling thread.
        TaskExecutor.getInstance().execute(SafeRunnable {
            Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler(crashHandler))
        })

        AbnormalAdManager.updateReturnToAppTimestamp(appLaunchTime)

        LaunchTracker.start(appLaunchTime)

        initialize(initializationListener)
    }

    private fun installInitListener(listener: OnMibeFenInitializationCompleteListener?) {
        // Used by the foreground reload to set the listener again and to synchronize the config
        // coroutines.
        initListener = listener
        ConfigCoroutineSynchronizer.synchronize()
    }

    fun removeBannerViews(listOfViews: List<ViewGroup>) {
        adapterManager.removeBannerViews(listOfViews)
        adCache.removeBannerViews(listOfViews)
    }

    fun removeAdUnit(adUnitId: String?, adFormat: AdFormat) {
        // A null ad unit id is ignored; otherwise only the store that matches the mediation mode
        // is updated.
        if (adUnitId == null) return

        if (adapterManager.isMediationIntegrated()) {
            adapterManager.directMediationAdReferences.removeAdUnit(
                adUnitId,
                adFormat
            )
        } else {
            adCache.removeAdUnit(
                adUnitId,
                adFormat
            )
        }
    }

    fun removeAd(ad: Any?, adFormat: AdFormat) {
        if (ad == null) return

        // Unlike removeAdUnit, this removes the ad from both the adapter manager and the cache,
        // and removes banners from BannerViewRegistry as well.
        if (adFormat == AdFormat.BANNER) {
            BannerViewRegistry.remove(ad)
        }

        adapterManager.removeAd(adFormat, ad)
        adCache.removeAd(adFormat, ad)
    }

    fun getAdResult(ad: Any?, adFormat: AdFormat): AdResult {
        if (ad == null) {
            return AdResult(AdStateResult.UNKNOWN)
        }

        // Without mediation, a String is treated as an ad unit id and any other object as an ad
        // instance. For example, getAdResult("unit1", BANNER) goes to getAdUnitResult.
        return if (adapterManager.isMediationIntegrated()) {
            adapterManager.directMediationAdReferences.getAdResult(ad, adFormat)
        } else {
            when (ad) {
                is String -> adCache.getAdUnitResult(ad, adFormat)
                else -> adCache.getAdResult(ad, adFormat)
            }
        }
    }

    fun shouldLoadFromNetwork(): Boolean {
        with(AHConfig) {
            // A network load is needed when the SDK config is not loaded, when AppInfo reports a
            // change, or when the loaded config is invalid.
            return !sdkConfig
                .isLoaded() || AppInfo.hasChanged() || !sdkConfig
                .isValid()
        }
    }

    private fun reloadInternalResourcesIfWasInBackground(reloadResourcesModel: Boolean?) {
        // Returns while an init or reload is already running, so repeated foreground events do not
        // start overlapping reloads. The SDK config is marked for refresh only when a network load
        // is needed, while the ad networks config is always marked.
        if (initState == InitState.Initializing) return

        initState = InitState.Initializing
        if (shouldLoadFromNetwork()) {
            AHConfig.sdkConfig.setShouldRefresh(true)
        }
        AHConfig.getAdNetworksConfig().setShouldRefresh(true)
        installInitListener(initListener)
        ResourceLoader.load(
            Dispatchers.IO,
        )
    }
}
