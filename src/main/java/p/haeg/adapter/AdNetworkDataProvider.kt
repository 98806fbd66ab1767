/*
 * Exposes given AdNetworkParams as an AdHolder2: the resolved ad object is always their loadedAd,
 * ad data is null, and the listener comes from AdEventListenerFactory.
 */
package p.haeg.adapter

class AdNetworkDataProvider(
    val adNetworkParams: AdNetworkParams
) : AdHolder2() {
    override fun resolveAdObject(): Any? =
        adNetworkParams.mediatorExtraData.mediatorSdk.let { adNetworkParams.loadedAd }

    override fun createAdParams(): AdNetworkParams = adNetworkParams
    override fun createAdData(): Nothing? = null
    override fun createAdNetwork(): AdEventListener4 =
        AdEventListenerFactory().createAdapter(createAdParams())
}
