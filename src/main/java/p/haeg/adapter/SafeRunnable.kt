package p.haeg.adapter

/** A task whose failure is logged instead of reaching the thread it runs on. */
class SafeRunnable(private val block: () -> Unit) : Runnable {
    override fun run() {
        try {
            block()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
