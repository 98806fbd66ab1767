package p.haeg.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The fetch that every remote config shares: unless its stored copy is fresh and usable, the
 * config is asked for at its endpoint, decoded, checked, stored (file, existence flag, time) and applied. A failed
 * request or rejected data leaves the stored copy applied and reports FAILURE_AND_STOP.
 */
abstract class ConfigFetcher(val cacheConfig: CacheConfig) : ConfigService {

    protected abstract fun request(): CallbackAdRequest<Any>

    protected abstract fun decode(rawData: String): String

    protected abstract fun accepts(decodedData: String): Boolean

    /** Applies fresh data, or with null the stored copy. */
    protected abstract fun apply(decodedData: String?)

    protected open fun isStoredCopyFresh(): Boolean = false

    protected open fun delayBeforeRequest(): Long = 0L

    override fun isEnabled(): Boolean = request().isEnabled()

    override suspend fun fetchConfig(ahCallback: AhCallback): SyncStatus = withContext(Dispatchers.IO) {
        val preferences = SdkPreferences.getInstance()
        if (isStoredCopyFresh() && preferences.getBoolean(cacheConfig.existencePrefKey, false)) {
            apply(null)
            if (isInitialized()) return@withContext SyncStatus.SUCCESS
        }
        delay(delayBeforeRequest())
        val response = request().createLoader().execute()
        val decoded = response?.takeIf { it.isSuccessful }?.let {
            try {
                decode(it.body)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            }
        }
        if (decoded == null || !accepts(decoded)) {
            apply(null)
            return@withContext SyncStatus.FAILURE_AND_STOP
        }
        preferences.writeFile(cacheConfig.fileNameToCache, decoded)
        preferences.putBoolean(cacheConfig.existencePrefKey, true)
        preferences.putLong(cacheConfig.lastCachingTimePrefKey, System.currentTimeMillis())
        apply(decoded)
        SyncStatus.SUCCESS
    }
}
