package p.haeg.adapter

/** Reports a caught exception of the SDK to the [ErrorLogger]. */
object ErrorReporter {
    fun report(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }

    /** Reports a fault of the integration that no exception carries. */
    fun report(type: ErrorType, message: String) {
        ErrorLogger.log(IllegalStateException("$type: $message"))
    }
}

/** The integration faults the SDK reports. */
enum class ErrorType {
    MISSING_AD_LISTENER,
}
