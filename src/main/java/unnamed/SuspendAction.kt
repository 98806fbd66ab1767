package unnamed

/** An action that suspends and gives back a value. */
interface SuspendAction {
    suspend fun invoke(): Any?
}
