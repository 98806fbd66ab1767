package p.haeg.adapter

class AdNetworkAdapterFactory : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        // Every call builds a new adapter, and none is cached.
        return AdNetworkAdapterImpl(adNetworkParams)
    }
}
