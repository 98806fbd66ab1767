package p.haeg.adapter

/**
 * Creates the adapter for one network's ad from its params (after reading the ad to choose
 * between the network's adapters).
 */
fun interface AdNetworkFactory3 {
    fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler
}
