/*
 * Builds the handler for an ad network: paused params get a PausedAdAdapter, all others a
 * DefaultAdAdapter.
 */
package p.haeg.adapter

class AdapterFactory3 : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        if (adNetworkParams.paused) {
            return PausedAdAdapter(adNetworkParams)
        }
        return DefaultAdAdapter(adNetworkParams)
    }
}
