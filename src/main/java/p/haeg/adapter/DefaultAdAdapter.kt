package p.haeg.adapter

/**
 * The adapter that AdapterFactory3 gives for params that aren't paused: it attaches the loaded
 * ad through the base's start, so the ad's data reaches the features (ON_PARAMS_READY).
 */
class DefaultAdAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, null, false) {

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData)
    }
}

/** NetworkAdapter's product: the plain adapter of the loaded ad. */
typealias NetworkAdHandler = DefaultAdAdapter

/** AdNetworkDataProvider's factory: the plain one, paused params aside. */
typealias AdEventListenerFactory = AdapterFactory3
