package p.haeg.adapter

import java.lang.ref.WeakReference

/**
 * Base holder class for ad-related objects, implementing lazy initialization pattern.
 * Provides access to ad object, ad network, and ad data with lifecycle management.
 * 
 * Architecture:
 * - Lazy initialization for all properties
 * - Resource cleanup on release
 */
abstract class AdHolder2() {

    /**
     * @return Ad object to set on the ad params, or null
     */
    abstract fun resolveAdObject(): Any?

    var adNetworkInstance: AdNetworkHandler? = null

    var adObjectRefInstance: WeakReference<Any?>? = null

    /**
     * Weak reference holder for the loaded ad object.
     * Lazy-initialized.
     * Cleaned up when released.
     */
    val adObjectRef: WeakReference<Any?>? get() {
        // Resolution runs once. The reference stays cached even when resolveAdObject returned
        // null.
        if (adObjectRefInstance == null) {
            val resolvedAdObject = resolveAdObject()
            if (resolvedAdObject != null) {
                // The resolved object becomes adView, but the weak reference below wraps loadedAd.
                createAdParams().adView = resolvedAdObject
            }
            // Held weakly so this holder does not keep the ad alive.
            adObjectRefInstance = WeakReference(createAdParams().loadedAd)
        }
        return adObjectRefInstance
    }

    val adObject: Any get() {
        // Never null. A fresh Any() is returned when the ad is unresolved or collected.
        return adObjectRef?.get() ?: Any()
    }

    /**
     * Ad network instance, lazily created after the ad object is resolved.
     */
    val adNetwork: AdNetworkHandler? get() {
        if (adNetworkInstance == null) {
            // Read for its side effect: it forces adObjectRef to resolve, setting adView before
            // createAdNetwork runs.
            val adView = adObject
            adNetworkInstance = createAdNetwork()
        }
        return adNetworkInstance
    }

    /**
     * Ad data listener instance.
     * Lazy-initialized.
     */
    open var adData: AdEventListener3? = null
        get() {
            if (field == null) {
                // Same ordering as adNetwork: the ad object is resolved before createAdData.
                val adView = adObject
                field = createAdData()
            }
            return field
        }


    /**
     * Map shared by all holders, keyed by string.
     */
    companion object {
        /**
         * One map on the companion, visible to every AdHolder2 instance.
         */
        @JvmStatic var globalData: Map<String, Any>? = null
    }

    /**
     * Abstract methods to be implemented by concrete subclasses.
     * These methods define how the ad params, network, and data instances are created.
     */
    abstract fun createAdParams(): AdNetworkParams
    abstract fun createAdNetwork(): AdNetworkHandler?
    abstract fun createAdData(): AdEventListener3?


    /** Resolves the ad object and creates the ad network now, rather than on first use. */
    fun initialize() {
        adNetwork
    }

    open fun release() {
        // Clearing the cached reference makes the next adObjectRef read resolve again. Nulling
        // adData lets its getter recreate it.
        adObjectRefInstance?.clear()
        adObjectRefInstance = null
        adNetworkInstance?.release()
        adNetworkInstance = null
        adData = null
    }
}
