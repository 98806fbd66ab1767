/*
 * Continuation for SuspendHelpers.awaitWithTimeout that keeps its block, callback, delay handle,
 * timeout and state label between suspensions. On resume, invokeSuspend stores the result and
 * re-enters that function with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class WaitContinuation extends BaseContinuation {
   public SuspendBlock block;
   public DelayHandle delayMillis;
   public Function1 callback;
   public SuspendBlock currentBlock;
   public long timeoutMillis;
   public Object result;
   public int label;

   public WaitContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call for the suspending function's state machine.
      this.label |= Integer.MIN_VALUE;
      return SuspendHelpers.awaitWithTimeout(null, null, 0L, this);
   }
}
