package unnamed

val noPressGesture = EmptyPressHandler(3, null)

/** Waits until every change of an event in [pass] went down and returns the first change. */
suspend fun PointerScope.awaitFirstDown(pass: PointerPass, requireUnconsumed: Boolean): Any? {
    var event = awaitEvent(pass) as PointerEventData
    // Events in which any change is not a fresh press are skipped; waiting continues until one
    // where every change is.
    while (true) {
        val changes = event.changes
        var allDown = true
        for (i in 0 until changes.size) {
            val change = changes[i] as PointerChange
            val down = if (requireUnconsumed) {
                // A change counts only when it is unconsumed and went from not pressed to pressed
                // in this event.
                !change.isConsumed && !change.previousPressed && change.pressed
            } else {
                SharedFunctions.changedToDownIgnoreConsumed(change)
            }
            if (!down) {
                allDown = false
                break
            }
        }
        if (allDown) return event.changes[0]
        event = awaitEvent(pass) as PointerEventData
    }
}

/** Returns the first change once all pointers are up, or null when the gesture gets consumed or leaves the bounds. */
suspend fun PointerScope.waitForUpOrCancellation(): Any? {
    while (true) {
        val changes = (awaitEvent(PointerPass.Main) as PointerEventData).changes
        var allUp = true
        for (i in 0 until changes.size) {
            if (!SharedFunctions.changedToUp(changes[i] as PointerChange)) {
                allUp = false
                break
            }
        }
        // Release is checked before consumption, so an event where every change is up succeeds
        // even if a change was consumed.
        if (allUp) return changes[0]
        for (i in 0 until changes.size) {
            val change = changes[i] as PointerChange
            // Bounds are widened by extendedTouchPadding before a pointer counts as having left.
            if (change.isConsumed || SharedFunctions.isOutOfBounds(change, node.boundsSize, extendedTouchPadding)) {
                return null
            }
        }
        // a change consumed in the final pass cancels as well
        val finalChanges = (awaitEvent(PointerPass.Final) as PointerEventData).changes
        for (i in 0 until finalChanges.size) {
            if ((finalChanges[i] as PointerChange).isConsumed) return null
        }
    }
}
