package unnamed

/** A task whose work suspends. */
interface SuspendTask2 {
    suspend fun execute()
}
