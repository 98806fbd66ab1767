package unnamed

/**
 * Runs a request: [performRequest] gives its payload or throws, [codeSource] the code that a
 * failure is reported with.
 */
abstract class RequestExecutor {
    abstract fun performRequest(retry: Boolean): Any?

    abstract fun codeSource(): CodeSource

    /** Where the current result code is read from. */
    fun interface CodeSource {
        fun readCode(): Int
    }
}

/** A request that failed with [error], reported with its result [code]. */
class FailureResult(@JvmField val error: Throwable, @JvmField val code: Int)
