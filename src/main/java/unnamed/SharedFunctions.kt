package unnamed

import kotlin.coroutines.CoroutineContext

/** Renamed kotlinx flow internals shared by the collectors. */
object SharedFunctions {
    /** True when the pointer went down in this event, consumed or not. */
    @JvmStatic
    fun changedToDownIgnoreConsumed(change: PointerChange): Boolean = !change.previousPressed && change.pressed

    /** True when the pointer went up in this event and the change is not consumed. */
    @JvmStatic
    fun changedToUp(change: PointerChange): Boolean = !change.isConsumed && change.previousPressed && !change.pressed

    /** True when the pointer lies outside size (packed) widened on each side by padding (packed). */
    @JvmStatic
    fun isOutOfBounds(change: PointerChange, size: Long, padding: Long): Boolean {
        val x = PackedOffset.x(change.position)
        val y = PackedOffset.y(change.position)
        val padX = PackedSize.width(padding)
        val padY = PackedSize.height(padding)
        return x < -padX || x > PackedSize.width(size) + padX || y < -padY || y > PackedSize.height(size) + padY
    }

    /** See the top-level [unnamed.withContextUndispatched]. */
    @JvmStatic
    suspend fun withContextUndispatched(context: CoroutineContext, value: Any?, countOrElement: Any?, block: Any): Any? =
        unnamed.withContextUndispatched(context, value, countOrElement, block)
}
