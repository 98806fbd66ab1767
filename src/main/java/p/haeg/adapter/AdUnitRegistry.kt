/*
 * Process-wide registry of ad state keyed by AdFormat: three concurrent status maps, plus a map
 * from each format to its set of ad unit ids that only grows.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.ConcurrentHashMap

object AdUnitRegistry {

    /** The engine's initialization state, as the dashboard shows it. */
    val config: InitState get() = MibeFenInternal.getInitState()

    val cachedAds = ConcurrentHashMap<AdFormat, IntegrationStatus>()
    val pendingAds = ConcurrentHashMap<AdFormat, IntegrationStatus>()
    val loadedAds = ConcurrentHashMap<AdFormat, IntegrationStatus>()
    val adUnitIds = ConcurrentHashMap<AdFormat, Set<String>>()

    fun addAdUnitId(adFormat: AdFormat, adUnitId: String?) {
        adUnitId ?: return
        // compute runs atomically per key, so concurrent adds for one format don't lose ids;
        // duplicates collapse in the set.
        adUnitIds.compute(adFormat) { _, set -> (set ?: emptySet()).plus(adUnitId) }
    }

}
