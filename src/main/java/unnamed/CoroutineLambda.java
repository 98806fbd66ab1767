package unnamed;

import kotlin.coroutines.Continuation;

/** Renamed kotlin.coroutines.jvm.internal.SuspendLambda: the same base as {@link SuspendLambdaBase}. */
public abstract class CoroutineLambda extends SuspendLambdaBase {
    public CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
