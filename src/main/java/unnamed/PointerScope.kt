package unnamed

/** Where a pointer-input handler waits for events of its node (ResultWaiter). */
abstract class PointerScope {
    /** The node the handler runs for. */
    abstract val node: PointerNodeBounds

    /** How far (packed width and height) a pointer may go past the bounds before it counts as gone. */
    abstract val extendedTouchPadding: Long

    /** Suspends until the next event reaches this node in pass; returns its PointerEventData. */
    abstract suspend fun awaitEvent(pass: PointerPass): Any?
}

/** The size (packed width and height) of a pointer-input node. */
class PointerNodeBounds(@JvmField var boundsSize: Long)
