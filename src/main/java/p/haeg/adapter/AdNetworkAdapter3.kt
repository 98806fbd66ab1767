package p.haeg.adapter

/**
 * An adapter that reads its ad itself: besides the ad's data as JSON (extractJsonData), the native
 * view inside the ad's view and the content the ad shows. Each answers null where the network has none.
 */
abstract class AdNetworkAdapter3(
    adNetworkParams: AdNetworkParams,
    featureManager: FeatureManager?,
    isNativeAndroidView: Boolean,
) : AdNetworkBaseHandler(adNetworkParams, featureManager, isNativeAndroidView) {

    open fun getNativeView(view: Any?): Any? = null

    open fun getAdContent(view: Any?, adContent: String?): Any? = null
}
