/*
 * Keeps a value of type T per ad SDK for the interstitial and rewarded formats, built by
 * FlowRulesProvider.FlowRulesResolver, and decides whether a format may be shown for a given SDK.
 * Construction and reload both call reset and then loadMaps, so the maps are rebuilt only after
 * the reset step. canShow chains four abstract checks that each subclass supplies. The enabled
 * flags are AtomicBooleans, while the map fields are plain vars that are replaced whole on each
 * load.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.atomic.AtomicBoolean

open abstract class AdNetworkCache<T> : FlowRulesProvider<T> {

    /**
     * Replaced whole by loadMaps; outside code can read it but cannot assign it.
     */
    var interstitialMap: Map<AdSdk, T>? = null
        private set
    var rewardedMap: Map<AdSdk, T>? = null
        private set

    /**
     * This class only reads these flags, so isEnabled returns false until something sets them.
     */
    val interstitialEnabled = AtomicBoolean(false)
    val rewardedEnabled = AtomicBoolean(false)

    init {
        reset()
        loadMaps()
    }

    /**
     * Returns null for any format other than interstitial or rewarded, for a map that is null, and
     * for an SDK missing from the map.
     */
    fun get(adFormat: AdFormat, adNetwork: AdSdk): T? {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> interstitialMap?.get(adNetwork)
            AdFormat.REWARDED -> rewardedMap?.get(adNetwork)
            else -> null
        }
    }

    /**
     * The checks run in this order and stop at the first failure, so a blocked format fails even
     * when it is allowed. True comes back only when all four checks pass.
     */
    fun canShow(adFormat: AdFormat, adNetwork: AdSdk): Boolean {
        if (isBlocked(adFormat)) return false
        if (!isAllowed(adFormat)) return false
        if (!isSdkSupported(adFormat, adNetwork)) return false
        if (!isSdkRegistered(adFormat, adNetwork)) return false
        return true
    }

    final override val rewardedSdks: List<AdSdk>
        get() = defaultSdks

    final override val interstitialSdks: List<AdSdk>
        get() = defaultSdks

    /**
     * Builds a new list of 19 SDKs on every read. The rewarded and interstitial lists return this
     * same list, and because they are final, subclasses cannot narrow them.
     */
    final override val defaultSdks: List<AdSdk>
        get() =
            listOf(
                AdSdk.ADCOLONY,
                AdSdk.ADMOB,
                AdSdk.APPLOVIN,
                AdSdk.BID_MACHINE,
                AdSdk.BIGO_ADS,
                AdSdk.CHARTBOOST,
                AdSdk.FACEBOOK,
                AdSdk.FYBER,
                AdSdk.GAM,
                AdSdk.INMOBI,
                AdSdk.IRONSOURCE,
                AdSdk.MINTEGRAL,
                AdSdk.MOLOCO,
                AdSdk.MYTARGET,
                AdSdk.PANGLE,
                AdSdk.PREBID,
                AdSdk.UNITY,
                AdSdk.VUNGLE,
                AdSdk.YANDEX
            )

    /**
     * Any non-interstitial format, a banner for example, falls through to the rewarded list. Both
     * lists equal defaultSdks, so the result is currently the same for every format.
     */
    fun getSdks(adFormat: AdFormat): List<AdSdk> =
        when (adFormat) {
            AdFormat.INTERSTITIAL -> interstitialSdks
            else -> rewardedSdks
        }

    /**
     * Formats other than interstitial and rewarded always report false.
     */
    fun isEnabled(adFormat: AdFormat): Boolean {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> interstitialEnabled.get()
            AdFormat.REWARDED -> rewardedEnabled.get()
            else -> false
        }
    }

    /**
     * Runs in the same order as construction, so reset comes before the maps are resolved again.
     */
    fun reload() {
        reset()
        loadMaps()
    }

    /**
     * Passes this instance as the provider, so both maps are resolved from this cache's own rules,
     * the interstitial map first.
     */
    fun loadMaps() {
        interstitialMap = FlowRulesProvider.FlowRulesResolver.resolveRules(this, AdFormat.INTERSTITIAL)
        rewardedMap = FlowRulesProvider.FlowRulesResolver.resolveRules(this, AdFormat.REWARDED)
    }

    abstract fun isSdkSupported(adFormat: AdFormat, adNetwork: AdSdk): Boolean

    abstract fun isSdkRegistered(adFormat: AdFormat, adNetwork: AdSdk): Boolean

    abstract fun isBlocked(adFormat: AdFormat): Boolean

    abstract fun isAllowed(adFormat: AdFormat): Boolean

}
