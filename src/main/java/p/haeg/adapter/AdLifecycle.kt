package p.haeg.adapter

/**
 * Common lifecycle for ad-network controllers.
 */
interface AdLifecycle {
    /** Release resources. */
    fun release() {
        // Implementations that do not override release run startup initialization instead of
        // freeing anything.
        StartupTasks.initialize()
    }

    /** Load ad into container. */
    fun loadAd(container: Any?, callback: AdCallback)
}
