package p.haeg.adapter

/**
 * The adapter that AdapterFactory3 gives for paused params: it holds the params and starts
 * nothing, so no feature watches the paused ad until the holder creates a new adapter.
 */
class PausedAdAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, null, false)
