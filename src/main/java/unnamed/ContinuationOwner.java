package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspending step written as a state machine: run gets a fresh caller's continuation, or its
 * own OwnerContinuation frame when resumed, and returns its value or COROUTINE_SUSPENDED.
 */
public interface ContinuationOwner {
    Object run(Continuation continuation);
}
