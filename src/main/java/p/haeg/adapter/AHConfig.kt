package p.haeg.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Singleton object holding the configuration modules used by the SDK:
 * block list, SDK configuration, A/B testing and ad filter configurations.
 */
internal object AHConfig {

    /** The configs under the name some callers use. */
    val instance: AHConfig get() = this

    /** Holder for the block list configuration */
    val blockListHolder = JsonConfigReader(BlockListConfig())

    /** Actual block list config instance */
    val blockListConfig = blockListHolder.getJsonConfig() as BlockListConfig

    /** Holder for main SDK configuration */
    val sdkHolder = JsonConfigReader(SdkConfigProvider())

    /** Actual SDK config instance */
    val sdkConfig = sdkHolder.getJsonConfig() as SdkConfigProvider

    /** The ad networks' settings are sections of the SDK config. */
    fun getAdNetworksConfig(): SdkConfigProvider = sdkConfig

    /** Holder for A/B test configuration */
    val abTestingHolder = JsonConfigReader(AbTestConfig())

    /** A/B test configuration */
    val abTestingConfig = abTestingHolder.getJsonConfig() as AbTestConfig

    /** Holder for ad filter configuration */
    val adFilterHolder = JsonConfigReader(AdFilterConfig())

    /** Ad filter configuration */
    val adFilterConfig = adFilterHolder.getJsonConfig() as AdFilterConfig

    /**
     * Included in isConfigured and handed to the synchronizer along with the configs, so
     * configuration is not complete until this also reports initialized.
     */
    val sessionState = WrapperScriptAdapter()

    /**
     * Loads the SDK config and, once that job completes, hands all configs
     * to the synchronizer.
     */
    fun initialize(serviceCoroutineDispatcher: CoroutineDispatcher, callbackCoroutineDispatcher: CoroutineDispatcher, ahCallback: AhCallback) {

        // Launch SDK config loading first
        ScopeProvider.sharedScope.launch(serviceCoroutineDispatcher) {
            // invokeOnCompletion fires whether this job completes normally, throws or is
            // cancelled, so the synchronizer runs even if SDK config loading fails.
            sdkConfig.loadConfig(null)
        }.invokeOnCompletion {
            // Once SDK config loading completes, synchronize the configs
            synchronizeConfigCoroutines(
                serviceCoroutineDispatcher,
                callbackCoroutineDispatcher,
                ahCallback,
                blockListConfig,
                sdkConfig,
                sessionState,
                abTestingConfig,
                adFilterConfig,
            )
        }
    }

    /**
     * Indicates whether the block list config, the SDK config and the session state are all initialized.
     */
    fun isConfigured(): Boolean =
        blockListConfig.isInitialized() && sdkConfig.isInitialized() && sessionState.isInitialized()
}

/** The configs under the names the requests and the MAX helper use. */
internal typealias SdkConfig = AHConfig
internal typealias SdkCore = AHConfig
