package p.haeg.adapter

import java.lang.ref.WeakReference

/**
 * Where a displayed mediated ad comes from: the ad (held weakly), the network that served it and
 * the mediation's instance of that network, the mediation's configs for the format, and the
 * network's own ad object where the mediator has it.
 */
class AdHolder2Source(
    val adRef: WeakReference<Any?>,
    val sourceName: String?,
    val sourceId: String?,
    val configs: AdNetworkConfigs,
    val networkAd: Any?,
)

/** The network that served a displayed ad, as its mediator keeps it. */
class NetworkState(val networkName: String, val instanceId: String?, val adRef: WeakReference<Any?>)

object NetworkStateFactory {
    /** The state of the source's network; null when the mediation named no network. */
    fun create(source: AdHolder2Source): NetworkState? {
        val name = source.sourceName?.takeIf { it.isNotBlank() } ?: return null
        return NetworkState(name, source.sourceId, source.adRef)
    }
}
