package p.haeg.adapter

/**
 * The holder of a network whose ad is the loaded ad itself: it hands the params to the network's
 * factory, which reads the ad and makes the network's adapter.
 */
class NetworkFactoryHolder(private val adNetworkParams: AdNetworkParams, private val factory: AdNetworkFactory3) : AdHolder2() {
    override fun resolveAdObject(): Any? = adNetworkParams.loadedAd

    override fun createAdParams(): AdNetworkParams = adNetworkParams

    override fun createAdNetwork(): AdNetworkHandler = factory.createAdapter(adNetworkParams)

    override fun createAdData(): Nothing? = null
}
