package unnamed

/**
 * Phases in a fixed order, each with the interceptors installed on it. [execute] runs a subject
 * through all of them in phase order; an interceptor hands on with [ProceedScope.proceed].
 */
open class Pipeline(vararg phases: PipelinePhase) {
    private val phases: List<PipelinePhase> = phases.toList()
    private val interceptors = HashMap<PipelinePhase, MutableList<suspend ProceedScope.(Any?) -> Unit>>()

    open val isDevelopmentMode: Boolean
        get() = false

    fun intercept(phase: PipelinePhase, block: suspend ProceedScope.(Any?) -> Unit) {
        require(phases.any { it === phase }) { "Phase $phase was not registered for this pipeline" }
        interceptors.getOrPut(phase) { ArrayList() }.add(block)
    }

    /** Runs [subject] with [context] through every interceptor; returns the subject left at the end. */
    suspend fun execute(context: Any, subject: Any): Any {
        val all = phases.flatMap { interceptors[it].orEmpty() }
        return ProceedScope(context, subject, all).proceed()
    }
}
