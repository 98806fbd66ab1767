package p.haeg.adapter

/**
 * One ad's adapter as AdNetworkController holds it: the holder of its params and, once the
 * network's adapter is made, what the verification knows of that network (its ad's player state).
 */
internal class AdapterData(private val holder: AdHolder2) {
    val adData: AdNetworkDetails?
        get() = (holder.adNetwork as? AdNetworkBaseHandler)?.let { AdNetworkDetails(it.adWrapper, null) }

    fun createAdParams(): AdNetworkParams = holder.createAdParams()

    fun release() = holder.release()
}

/** Makes the adapter data of the params' ad: the plain holder, which attaches the loaded ad. */
internal object AdapterDataFactory {
    fun create(params: AdNetworkParams): AdapterData = AdapterData(AdNetworkParamsHolder(params))
}

/** Where the ad's rendering was redirected: the renderer its adapter's factory put on the params. */
internal object RedirectResolver {
    fun resolve(adapterData: AdapterData?): AdRedirect? = adapterData?.createAdParams()?.renderer
}
