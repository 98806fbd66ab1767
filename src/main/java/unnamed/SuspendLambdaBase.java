package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Renamed kotlin.coroutines.jvm.internal.SuspendLambda, base of the suspend lambdas written in
 * Kotlin. They run on the real stdlib frame (through {@link SuspendLambda} and
 * {@link BaseContinuation}). Each lambda overrides invokeSuspend with the raw result (a value or
 * a failure, as kotlin.Result holds it unboxed); a Kotlin lambda marks that override with
 * {@code @Suppress("ACCIDENTAL_OVERRIDE")}, because kotlinc also sees the stdlib's
 * {@code invokeSuspend(Result<Any?>)} of the same JVM signature. Its create has the stdlib
 * signature {@code create(value: Any?, completion: Continuation<*>): Continuation<Unit>}.
 */
public abstract class SuspendLambdaBase extends SuspendLambdaBridge {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
