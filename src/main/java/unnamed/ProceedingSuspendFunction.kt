/*
 * Adapts a two-argument suspend function into a proceed-style interceptor, with the behavior
 * chosen by mode. Modes 0 and 1 run the rest of the chain and pass any Throwable to fn. They then
 * rethrow whatever fn returns, or swallow the error when fn returns null. Other modes give fn the
 * block and proceed, leaving the call to fn.
 */
package unnamed

class ProceedingSuspendFunction(
    private val fn: suspend (Any?, Any?) -> Any?,
    private val mode: Int
) : suspend (ProceedScope, Any?) -> Unit {

    override suspend fun invoke(scope: ProceedScope, subject: Any?) {
        when (mode) {
            0 -> try {
                scope.proceed()
            } catch (ex: Throwable) {
                // Mode 0 gives fn the RequestBuilder's block delegate, while mode 1 wraps the
                // ClientCall.
                val error = fn((scope.block as RequestBuilder).getBlockDelegate(), ex) as Throwable?
                if (error != null) throw error
            }

            1 -> try {
                scope.proceed()
            } catch (ex: Throwable) {
                val error = fn(ProceedWrapper(scope.block as ClientCall), ex) as Throwable?
                if (error != null) throw error
            }

            else -> {
                // fn decides whether and when proceed runs; subject is not used.
                fn(scope.block, scope::proceed)
            }
        }
    }
}
