package p.haeg.adapter

/** Creates the adapter of a myTarget interstitial. */
internal class MyTargetAdAdapterFactory : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 = MyTargetAdNetwork(adNetworkParams)
}
