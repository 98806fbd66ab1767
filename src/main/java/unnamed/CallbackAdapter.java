/*
 * A one-argument function whose action on target is fixed by mode: 0 resumes a Continuation with
 * Unit, 1 stores a Boolean argument into a ToggleState's enabled flag, and any other mode cancels
 * a CancelHandle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {
   public final int mode;
   public Object target;

   public CallbackAdapter() {
      this.mode = 1;
   }

   public CallbackAdapter(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
         case 0: {
            Continuation continuation = (Continuation) this.target;
            Unit unit = Unit.INSTANCE;
            continuation.resumeWith(unit);
            return unit;
         }
         case 1: {
            // Unboxing throws NullPointerException for a null value even when target is null, as
            // it is after the no-argument constructor.
            boolean enabled = (Boolean) value;
            ToggleState state = (ToggleState) this.target;
            if (state != null) {
               state.enabled = enabled;
            }
            return Unit.INSTANCE;
         }
         default:
            ((CancelHandle) this.target).cancel();
            return Unit.INSTANCE;
      }
   }
}
