/*
 * Adapts one fixed AdNetworkParams to AdHolder2: each hook returns or wraps that same object, ad
 * data is always null, and the resolved ad object is its loadedAd.
 */
package p.haeg.adapter

class NetworkAdapter(private val adNetworkParams: AdNetworkParams) : AdHolder2() {

    override fun createAdParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createAdData(): Nothing? {
        return null
    }

    override fun createAdNetwork(): NetworkAdHandler {
        return NetworkAdHandler(createAdParams())
    }

    override fun resolveAdObject(): Any? {
        createAdParams().mediatorExtraData.extractor
        return (createAdParams().loadedAd)
    }
}
