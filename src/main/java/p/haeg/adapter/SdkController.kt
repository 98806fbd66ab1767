package p.haeg.adapter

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
