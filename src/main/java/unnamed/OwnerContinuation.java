package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Frame that stores the resumed result and re-enters the owner's run with itself.
 */
public final class OwnerContinuation extends BaseContinuation {
   public int label;
   public Object result;
   public final ContinuationOwner owner;

   public OwnerContinuation(ContinuationOwner owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call for the owner's state machine.
      this.label |= Integer.MIN_VALUE;
      // run reads both result and label from this frame, so both are set before the call.
      return this.owner.run(this);
   }
}
