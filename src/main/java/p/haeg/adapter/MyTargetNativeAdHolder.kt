/*
 * Holds a MyTarget native ad and supplies the inputs the native JSON extractor needs. No ad
 * network adapter is created. createAdData pairs a NativeAdJsonExtractor with params built from
 * the resolved adObject and the MyTarget native config. Under the listed mediators, the MyTarget
 * BaseAd is found by reflection inside the loaded ad. Under any other mediator, the loaded ad
 * itself is used.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.common.BaseAd

class MyTargetNativeAdHolder(
    val adNetworkParams: AdNetworkParams
) : AdHolder2() {

    /**
     * Read from the registry on first use. The cast throws if the config registered for MyTarget
     * native is not a MyTargetNativeConfig.
     */
    val nativeConfig: MyTargetNativeConfig by lazy {
        ( AdSdkRegistry.getInstance().getConfig(AdSdk.MYTARGET, AdFormat.NATIVE) as MyTargetNativeConfig )
    }

    override fun createAdParams(): AdNetworkParams = adNetworkParams

    override fun createAdNetwork(): Nothing? = null

    /**
     * adObject and nativeConfig are read here, so the ad object should already be resolved when
     * this runs.
     */
    override fun createAdData() = AdEventListener3(
            NativeAdJsonExtractor(),
            NativeExtractorParams(
                adObject = adObject,
                extractorParams = null,
                adFormat = AdFormat.NATIVE,
                mediatorExtraData = adNetworkParams.mediatorExtraData,
                mediatedAdData = MediatedAdData(AdFormat.NATIVE, nativeConfig),
                eventBus = adNetworkParams.eventBus
            )
    )

    fun createMyTargetAd(): Any? {
        // The search runs only when the MyTarget SDK class is present. Otherwise the result is
        // null, even under the listed mediators.
        if (ClassChecker.isClassAvailable("com.my.target.common.BaseAd")) {
            // The search is guided by the md value of the native config's ad object config.
            return ObjectFactory.findObject(
                ReflectionId.MYTARGET_NATIVE_AD_OBJECT,
                BaseAd::class.java,
                adNetworkParams.loadedAd,
                nativeConfig.getAdObjectConfig().md
            )
        }
        return null
    }

    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE -> {
                createMyTargetAd()
            }
            else -> {
                adNetworkParams.loadedAd
            }
        }
    }

}
