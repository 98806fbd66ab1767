package unnamed

/** One run of a [Pipeline]: its context ([block]), the current subject and the interceptors left. */
class ProceedScope(
    @JvmField val block: Any,
    subject: Any,
    private val interceptors: List<suspend ProceedScope.(Any?) -> Unit>,
) {
    var subject: Any = subject
        private set
    private var index = 0

    /** Runs the interceptors that are left, in order; returns the subject. */
    suspend fun proceed(): Any {
        while (index < interceptors.size) {
            val interceptor = interceptors[index++]
            interceptor(this, subject)
        }
        return subject
    }

    /** Replaces the subject, then proceeds. */
    suspend fun proceedWith(subject: Any): Any {
        this.subject = subject
        return proceed()
    }
}
