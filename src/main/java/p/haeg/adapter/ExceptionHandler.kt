package p.haeg.adapter

/**
 * The process's uncaught-exception handler while the SDK runs: the callback hears each uncaught
 * exception first, then the handler that was in place before gets it as it would have.
 */
class ExceptionHandler(private val callback: Callback) : Thread.UncaughtExceptionHandler {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    interface Callback {
        fun onExceptionOccurred(exception: Throwable)

        fun exceptionHandlingFinished()
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            callback.onExceptionOccurred(throwable)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        previous?.uncaughtException(thread, throwable)
    }
}
