package p.haeg.adapter

/** Where the SDK's parts get the SDK config from. */
object SdkManager {
    fun getConfiguration(): SdkConfigHolder = AHConfig.sdkConfig
}
