/*
 * Supplies a value through a method that takes a Kotlin Continuation and returns an untyped
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineValueProvider {
  Object getValueSuspending(Continuation continuation); // (Lkotlin/coroutines/Continuation;)Ljava/lang/Object;
}
