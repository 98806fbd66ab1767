/*
 * Supplies an InMobi native ad to the AdHolder2 base. resolveAdObject chooses the ad object by
 * mediator: a reflection search for AdMob and GAM, the MAX extractor for MAX, and the raw object
 * otherwise. createAdData parses that object and passes the parsed data to a renderer, which it
 * pairs with a tracker.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.inmobi.ads.InMobiNative
import java.lang.ref.WeakReference

class InMobiNativeHandler(private val adNetworkParams: AdNetworkParams) : AdHolder2() {

    override fun createAdParams(): AdNetworkParams = adNetworkParams

    override fun createAdData(): NativeAdComponents {
        val adParser = InMobiNativeParser(adNetworkParams)
        // The parser gets only a weak reference, so it does not keep the ad object alive.
        adParser.setAdReference(WeakReference<Any>(adObject))

        val adRenderer = InMobiNativeRenderer(adObject, adNetworkParams.mediatorExtraData, adParser.parse())
        return NativeAdComponents(InMobiNativeTracker(), adRenderer)
    }

    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.ADMOB, AdSdk.GAM -> getInMobiNativeAd()
            AdSdk.MAX -> getNativeAdFromSdk()
            else -> adNetworkParams.adObject
        }
    }

    override fun createAdNetwork(): Nothing? {
        return null
    }

    fun getNativeConfig(): InMobiNativeConfig? {
        return AdNetworksConfig.getInstance().getConfig(AdSdk.INMOBI, AdFormat.NATIVE) as? InMobiNativeConfig
    }

    fun getInMobiNativeAd(): Any? {
        // Returns null when the InMobi class is absent; an object that is already an InMobiNative
        // is returned as is, and anything else is searched for inside the wrapper.
        if (ReflectionUtils.isClassAvailable("com.inmobi.ads.InMobiNative")) {
            return when  {
                adNetworkParams.adObject is InMobiNative -> {
                    adNetworkParams.adObject
                }
                else -> {
                    // If the config or its details are missing, the last argument falls back to 0.
                    ObjectFactory.findObject(
                        DataRefId.INMOBI_NATIVE_AD_OBJECT,
                        InMobiNative::class.java,
                        adNetworkParams.adObject,
                        getNativeConfig()?.getDetails()?.getMd()
                            ?: 0)
                }
            }
        } else return null
    }

    fun getNativeAdFromSdk(): Any? {
        // The result is whatever adNetworkParams.adObject holds after the extractor has run on the
        // same params object.
        MaxAdViewExtractor.extract(adNetworkParams)
        return adNetworkParams.adObject
    }

}
