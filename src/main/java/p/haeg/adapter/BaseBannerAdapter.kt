package p.haeg.adapter

/** A banner adapter: the adapter that reads its ad itself, under the name banner adapters extend. */
abstract class BaseBannerAdapter(
    adNetworkParams: AdNetworkParams,
    featureManager: FeatureManager?,
    isNativeAndroidView: Boolean,
) : AdNetworkAdapter3(adNetworkParams, featureManager, isNativeAndroidView)
