/*
 * Finds the Pangle interstitial ad object behind a loaded ad, choosing how to look it up by which
 * mediation SDK served the ad. For the listed mediators it builds the object from loadedAd through
 * ObjectFactory, using a value from the registered Pangle interstitial config. For LevelPlay it
 * walks through the adapters holder to a listener map by reflection. For any other mediator it
 * returns loadedAd directly. The Pangle and LevelPlay paths return null when a class they need is
 * absent at runtime.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.ironsource.mediationsdk.AbstractAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter

class PangleInterstitialDataProvider(
    val adNetworkParams: AdNetworkParams
) : AdHolder2() {
    override fun resolveAdObject(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> getPangleInterstitialData()
            AdSdk.LEVELPLAY -> getLevelPlayInterstitialData()
            else -> adNetworkParams.loadedAd
        }
    }

    override fun createAdParams(): AdNetworkParams = adNetworkParams

    override fun createAdNetwork(): InterstitialAdCallback = InterstitialAdCallback(adNetworkParams)

    override fun createAdData(): Nothing? = null
    /**
     * The class is checked by name first, so PAGInterstitialAd is referenced only when it is
     * present at runtime.
     */
    private fun getPangleInterstitialData(): Any? {
        return if (ClassChecker.isClassAvailable("com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd")) {
            // Without a Pangle interstitial config there is nothing to look by: null.
            val config = AdSdkRegistry.getInstance().getConfig(
                AdSdk.PANGLE,
                AdFormat.INTERSTITIAL
            ) as? InterstitialAdConfig ?: return null
            ObjectFactory.create(
                PAGInterstitialAd::class.java, adNetworkParams.loadedAd, config.getData().md
            )
        } else null
    }

    /**
     * Finds the adapter named Pangle and takes the first value of its
     * mSlotIdToInterstitialListener map. It extracts the ad object from that listener, wraps it as
     * BaseAdAdapter and then as AbstractAdapter, and returns the first value of
     * mSlotIdToInterstitialAdListener. A null at any step ends the chain with null.
     */
    private fun getLevelPlayInterstitialData(): Any? {
        return if (ClassChecker.isClassAvailable(
                "com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter"
            ) && ClassChecker.isClassAvailable("com.ironsource.mediationsdk.AbstractAdapter")
        ) {
            LevelPlayAdapterHelper.getAdaptersHolder()
                .let { adapters -> ObjectFactory.searchObject(adapters, "Pangle", 0) }
                ?.let { getAdapterPropertyValue(it.getObject(), "mSlotIdToInterstitialListener") }
                ?.let { listener -> LevelPlayAdapterHelper.extractAdObject(listener) }
                ?.let { v -> ObjectFactory.create(BaseAdAdapter::class.java, v, 0) }
                ?.let { baseAdAdapter -> ObjectFactory.create(AbstractAdapter::class.java, baseAdAdapter, 0) }
                ?.let { v -> getAdapterPropertyValue(v, "mSlotIdToInterstitialAdListener") }
        } else null
    }

    /**
     * Reads a Map field by name through reflection and returns its first value. A missing field or
     * an empty map gives null, and with several entries the map's iteration order decides which
     * value is returned.
     */
    private fun getAdapterPropertyValue(obj: Any, key: String) =
        (ReflectionUtils.getField(
            obj,
            key,
            Map::class.java
        ))?.values?.firstOrNull()
}
