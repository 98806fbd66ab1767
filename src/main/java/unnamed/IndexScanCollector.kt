package unnamed

/** Yields every sixth index, counted across all chunks, whose value is not -1. */
class IndexScanCollector(private val owner: IndexScanOwner) : suspend (YieldScope) -> Unit {
    override suspend fun invoke(collector: YieldScope) {
        var i = 0
        owner.chunks.forEach { chunk ->
            var offset = 0
            while (offset < chunk.size) {
                if (owner.valueAt(i) != -1) {
                    collector.yieldValue(i)
                }
                offset += 6
                // i carries across chunks without restarting; a chunk of size 8 scans offsets 0
                // and 6, advancing i by 12.
                i += 6
            }
        }
    }
}
