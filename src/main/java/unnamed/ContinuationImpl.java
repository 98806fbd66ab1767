package unnamed;

import kotlin.coroutines.Continuation;

/** Renamed kotlin.coroutines.jvm.internal.ContinuationImpl: base of the suspend-function frames. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
