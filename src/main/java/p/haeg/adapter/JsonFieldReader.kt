package p.haeg.adapter

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/** Guarded reads and runs: a failure is logged by [ErrorLogger] and gives null. */
object JsonFieldReader {

    /** Logs what a coroutine of an SDK scope throws, so it doesn't end the app. */
    fun coroutineContext(): CoroutineContext = CoroutineExceptionHandler { _, throwable -> ErrorLogger.log(throwable) }
}
