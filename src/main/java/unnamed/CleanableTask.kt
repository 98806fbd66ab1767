package unnamed

/** A task that frees what it holds when asked, suspending if it must. */
interface CleanableTask {
    suspend fun cleanUp()
}
