package unnamed

/**
 * A set of int indexes: bits of lowerMask stand for offset+0..63, bits of upperMask for
 * offset+64..127, and extraValues holds the ones below offset.
 */
class IndexSet(
    @JvmField val upperMask: Long,
    @JvmField val lowerMask: Long,
    @JvmField val offset: Int,
    @JvmField val extraValues: IntArray?,
)
