package p.haeg.adapter

/**
 * The holder of a network whose ad is the loaded ad as the mediator hands it: the network's
 * factory makes its adapter from the params.
 */
class NetworkFactoryHolder(val adNetworkParams: AdNetworkParams, private val factory: AdNetworkFactory3) : AdHolder2() {
    override fun resolveAdObject(): Any? = adNetworkParams.loadedAd

    override fun createAdParams() = adNetworkParams

    override fun createAdNetwork(): AdNetworkHandler = factory.createAdapter(adNetworkParams)

    override fun createAdData(): AdEventListener3? = null
}
