package unnamed

import kotlin.coroutines.Continuation

/**
 * The step between the project's [SuspendLambda] and the lambdas written in Kotlin. kotlinc sees
 * the stdlib's `invokeSuspend(Result<Any?>)` on every frame, while these lambdas override
 * `invokeSuspend(result: Any?)`, the same JVM method the coroutine machinery calls with the raw
 * result. [SuspendLambdaBase] declares that method again in Java, so each lambda's own
 * `invokeSuspend` is the one that runs, and this body never does.
 */
abstract class SuspendLambdaBridge(arity: Int, completion: Continuation<*>?) : SuspendLambda(arity, completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? =
        throw IllegalStateException("invokeSuspend is declared again by SuspendLambdaBase")
}
