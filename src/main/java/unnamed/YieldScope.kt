package unnamed

/** Takes the values a suspending producer yields one at a time (BitmaskIndexEmitter, IndexScanCollector). */
fun interface YieldScope {
    suspend fun yieldValue(value: Int)
}
