package unnamed

// Yields the extra values, then the index of every set bit of both masks, shifted by the offset
public class BitmaskIndexEmitter(public val task: IndexSet) : suspend (YieldScope) -> Unit {
    /**
     * Extras come first, then lower-mask bits as offset+0..63, then upper-mask bits as
     * offset+64..127. A lowerMask of 0b101 with offset 10 yields 10, 12.
     */
    override suspend fun invoke(scope: YieldScope) {
        val mask1 = task.upperMask
        val offset = task.offset
        val mask2 = task.lowerMask
        task.extraValues?.forEach { e -> scope.yieldValue(e) }
        for (i in 0 until 64) {
            if( (mask2 and (1L shl i)) != 0L ) scope.yieldValue(i + offset)
        }
        if (mask1 == 0L) return
        for (i in 0 until 64) {
            if( (mask1 and (1L shl i)) != 0L ) scope.yieldValue(i + 64 + offset)
        }
    }
}
