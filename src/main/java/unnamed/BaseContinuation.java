package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Renamed kotlin.coroutines.jvm.internal.ContinuationImpl: base of the suspend-function frames.
 * A frame keeps its locals and label; the real stdlib class resumes it through invokeSuspend and
 * then its completion.
 */
public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
