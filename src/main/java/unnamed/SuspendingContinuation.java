/*
 * Continuation frame for DelayHelper.await. On resume it stores the result, sets the top bit of
 * stateBits, and calls await again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends BaseContinuation {
    public SuspendFrame frame;
    public Object result;
    public int stateBits;

    public SuspendingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= 0x80000000;
        return DelayHelper.await(null, this);
    }
}
