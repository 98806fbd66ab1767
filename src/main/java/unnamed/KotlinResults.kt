package unnamed

/**
 * kotlin.Result boxing for Java callers: box gives the boxed kotlin.Result of a raw result value (a
 * value, or the failure that kotlin.ResultKt.createFailure made), as a continuation that awaits a
 * Result takes it. (It can't be named unnamed.Result: Kotlin code of this package names
 * kotlin.Result unqualified.)
 */
object KotlinResults {
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
