package p.haeg.adapter

/** Reports a caught exception of the SDK to the [ErrorLogger]. */
object ErrorReporter {
    fun report(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }
}
