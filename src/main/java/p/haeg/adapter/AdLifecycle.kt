package p.haeg.adapter

/**
 * Common lifecycle for ad-network controllers.
 */
interface AdLifecycle {
    /** Release resources. */
    fun release() {
        // Implementations that hold nothing to free need not override release.
    }

    /** Load ad into container. */
    fun loadAd(container: Any?, callback: AdCallback)
}
