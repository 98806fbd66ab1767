package p.haeg.adapter

/** An ad network adapter under the name most adapters extend; the same base as AdNetworkBaseHandler. */
abstract class AdNetworkAdapter(
    adNetworkParams: AdNetworkParams,
    featureManager: FeatureManager?,
    isNativeAndroidView: Boolean,
) : AdNetworkBaseHandler(adNetworkParams, featureManager, isNativeAndroidView)
