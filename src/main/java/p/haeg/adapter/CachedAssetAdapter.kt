package p.haeg.adapter

import java.util.concurrent.atomic.AtomicBoolean

/** A remote config that is a file used as it is (the wrapper script), kept as fetched. */
abstract class CachedAssetAdapter(cacheConfig: CacheConfig) : ConfigFetcher(cacheConfig) {
    var currentCallback: CallbackAdRequest<Any>? = null
    private val cacheFlag = AtomicBoolean(true)

    abstract fun getEndPoint(): CallbackAdRequest<Any>

    /** A file that the app manages itself is not fetched. */
    abstract fun isExternallyManaged(): Boolean

    abstract fun decodeRawData(rawData: String): String

    abstract fun isCacheEnabled(): Boolean

    /** Whether the stored copy is still young enough to be used instead of fetching. */
    abstract fun isCacheFresh(): Boolean

    abstract fun getCacheLifetime(): Long

    abstract fun onCacheReset()

    abstract fun onCacheInvalidated()

    abstract fun isDataValid(decodedData: String): Boolean

    abstract fun loadData(decodedStreamInMemoryData: String?)

    abstract fun clearCacheFlag()

    abstract val hasWrapperContent: Boolean

    open fun loadData() {}

    fun getCacheFlag(): AtomicBoolean = cacheFlag

    override fun isEnabled(): Boolean = !isExternallyManaged() && getEndPoint().isEnabled()

    override fun isInitialized(): Boolean = hasWrapperContent

    override fun getRefreshDelay(): Long = getCacheLifetime()

    override fun reset() = onCacheReset()

    override fun request(): CallbackAdRequest<Any> = getEndPoint()

    override fun decode(rawData: String): String = decodeRawData(rawData)

    override fun accepts(decodedData: String): Boolean = isDataValid(decodedData)

    override fun apply(decodedData: String?) = loadData(decodedData)

    override fun isStoredCopyFresh(): Boolean = isCacheEnabled() && isCacheFresh()
}
