package p.haeg.adapter

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.configuration.AHSdkConfiguration

/** The SDK engine's state that its parts read: init state, publisher settings, debug mode. */
object SdkController {
    @Volatile
    private var initState = InitState.NotInitialized

    @Volatile
    private var adConfiguration: AHSdkConfiguration? = null

    fun getInitState(): InitState = initState

    fun setInitState(state: InitState) {
        initState = state
    }

    fun getAdConfiguration(): AHSdkConfiguration? = adConfiguration

    /** Null while ads can be verified; else why a mediated ad goes to the publisher unverified. */
    fun getNotVerifyReason(): DirectMediationAdNotVerifyReason? = when (initState) {
        InitState.InitializationSucceeded -> null
        InitState.NotInitialized -> DirectMediationAdNotVerifyReason.NOT_ANALYZED_SDK_NOT_INITIALIZED
        InitState.Initializing -> DirectMediationAdNotVerifyReason.NOT_ANALYZED_INITIALIZATION_IN_PROGRESS
        InitState.InitializationFailed -> DirectMediationAdNotVerifyReason.NOT_ANALYZED_POLICY_UNAVAILABLE
    }

    fun setAdConfiguration(configuration: AHSdkConfiguration?) {
        adConfiguration = configuration
    }

    /** Debug mode, switched by the SDK config's "debug" section. */
    fun isDebug(): Boolean = AHConfig.sdkHolder.getJsonObject("debug").optBoolean("e", false)

    /** A new A/B test took effect: the SDK config is to be fetched again. */
    fun onAbTestUpdated() {
        wakeUpConfigSync()
    }
}
