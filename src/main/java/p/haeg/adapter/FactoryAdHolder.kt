package p.haeg.adapter

/**
 * The holder of a network's ad that is the mediator's loaded ad as it is: it hands the params to the
 * network's [factory], which reads the ad and makes the network's adapter. A network whose ad is found
 * inside the mediator's has a holder of its own.
 */
class FactoryAdHolder(private val adNetworkParams: AdNetworkParams, private val factory: AdNetworkFactory3) : AdHolder2() {
    override fun resolveAdObject(): Any? = null

    override fun createAdParams(): AdNetworkParams = adNetworkParams

    override fun createAdNetwork(): AdNetworkHandler = factory.createAdapter(adNetworkParams)

    override fun createAdData(): Nothing? = null
}
