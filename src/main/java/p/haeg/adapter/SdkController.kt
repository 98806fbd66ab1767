package p.haeg.adapter

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol
import com.mibefen.sdk.adapter.AdQualityAdapterManager
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AHRewardedAdDisplayListener

/**
 * The SDK engine's state under the name its parts read it by; the state itself is held by
 * [MibeFenInternal].
 */
object SdkController {
    fun getInitState(): InitState = MibeFenInternal.getInitState()

    fun isNotInitialized(): Boolean = MibeFenInternal.isNotInitialized()

    /** The host's listener for rewarded ads shown by an activity or a dialog. */
    val rewardedListener: AHRewardedAdDisplayListener? get() = MibeFenInternal.rewardedListenerValue

    fun getAdConfiguration(): AHSdkConfiguration? = MibeFenInternal.getAdConfiguration()

    /** The engine's event bus. */
    val scope: EventBus get() = MibeFenInternal.eventBus

    val adapterManager: AdQualityAdapterManager get() = MibeFenInternal.getAdapterManager()

    val adCache: AdCache<AdCacheEntry> get() = MibeFenInternal.getAdCache()

    val adNetworkProtocols: MutableMap<AdSdk, AdQualityAdNetworkProtocol> get() = MibeFenInternal.adNetworkProtocols

    /** Whether a block list was stored when the engine started. */
    val blockListExists: Boolean get() = !MibeFenInternal.isBlocklistMissing()

    fun isDebugEnabled(): Boolean = MibeFenInternal.isDebugEnabled()

    /** The SDK's log output is on in debug mode. */
    fun isLoggingEnabled(): Boolean = MibeFenInternal.isDebugEnabled()

    /** Null while ads can be verified; else why a mediated ad goes to the publisher unverified. */
    fun getNotVerifyReason(): DirectMediationAdNotVerifyReason? = MibeFenInternal.getNotVerifyReason()

    /** Debug mode, switched by the SDK config's "debug" section. */
    fun isDebug(): Boolean = AHConfig.sdkHolder.getJsonObject("debug").optBoolean("e", false)

    /** The app's launches, as the launch tracker counts them. */
    var launchCount: Int
        get() = LaunchTracker.launchCount.toInt()
        set(value) {
            LaunchTracker.launchCount = value.toLong()
        }

    /** The full-screen time limits as the dashboard shows them. */
    val timeLimitSettings = TimeLimitSettings

    fun isFormatEnabled(adFormat: AdFormat): Boolean = MibeFenInternal.isFormatEnabled(adFormat)

    fun setFormatEnabled(adFormat: AdFormat, isEnabled: Boolean) = MibeFenInternal.setFormatEnabled(adFormat, isEnabled)

    /** The dashboard's "block all" switch. */
    fun isResourcesReloadPending(): Boolean = MibeFenInternal.isResourcesReloadPending()

    fun setBlockAll(blockAll: Boolean) = MibeFenInternal.setResourcesReloadPending(blockAll)

    /** The dashboard's "report all" switch. */
    fun isSdkFlag(): Boolean = MibeFenInternal.isSdkFlagSet()

    fun setReportAll(reportAll: Boolean) = MibeFenInternal.setSdkFlag(reportAll)

    /** A new A/B test took effect: the SDK config is to be fetched again. */
    fun onAbTestUpdated() {
        wakeUpConfigSync()
    }
}

/** The engine's state under the name the revenue tracker reads it by. */
typealias RuntimeConfig = MibeFenInternal
