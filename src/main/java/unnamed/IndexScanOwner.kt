package unnamed

/** Int values kept in chunks; IndexScanCollector scans them as one run. */
class IndexScanOwner(@JvmField val chunks: List<IntArray>) {
    /** The value at index across the chunks laid end to end, or -1 past their end. */
    fun valueAt(index: Int): Int {
        var rest = index
        for (chunk in chunks) {
            if (rest < chunk.size) return chunk[rest]
            rest -= chunk.size
        }
        return -1
    }
}
