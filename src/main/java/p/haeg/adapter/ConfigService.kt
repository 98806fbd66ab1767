package p.haeg.adapter

/** One remote config that the synchronizer fetches, stores and refreshes. */
interface ConfigService {
    fun isEnabled(): Boolean

    /** Fetches the config, or takes the stored copy while it is fresh, and applies it. */
    suspend fun fetchConfig(ahCallback: AhCallback): SyncStatus

    fun isInitialized(): Boolean

    /** How long until the config should be fetched again; 0 for no wish of its own. */
    fun getRefreshDelay(): Long = 0L

    fun cancel() {}

    fun reset() {}
}
