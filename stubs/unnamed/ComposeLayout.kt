// Stand-ins for renamed Compose UI layout internals (Compose is not served): a layout node's
// coordinator (CoordinatorNode), placed at a packed offset in its parent with a packed measured
// size (MeasuredPlaceable: width in the high, height in the low 32 bits), and the position of
// coordinates in the root (LayoutPositions: the offsets summed up the parent chain, packed as
// PackedOffset reads them).
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

interface MeasuredPlaceable {
    val measuredSize: Long
}

open class CoordinatorNode(
    @JvmField val parent: CoordinatorNode?,
    @JvmField val offset: Long,
    override val measuredSize: Long,
) : LayoutCoordinates, MeasuredPlaceable

object LayoutPositions {
    @JvmStatic
    fun rootPosition(coordinates: LayoutCoordinates): Long {
        var x = 0f
        var y = 0f
        var node = coordinates as CoordinatorNode?
        while (node != null) {
            x += PackedOffset.x(node.offset)
            y += PackedOffset.y(node.offset)
            node = node.parent
        }
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
