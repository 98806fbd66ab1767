package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Renamed kotlinx.coroutines.CancellableContinuationImpl, made with the resume mode first (1 is
 * cancellable) and the intercepted continuation it resumes.
 */
public class CancellableContinuationImpl extends kotlinx.coroutines.CancellableContinuationImpl<Object> {
    public CancellableContinuationImpl(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
