/*
 * Stores the resumed result and label for a suspend call on d0.p, then re-enters that call with
 * itself as the continuation.
 */
package com.appodeal.consent.networking;

import com.moloco.sdk.internal.publisher.d0;

import kotlin.coroutines.Continuation;

import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.Result;

public final class ConsentStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public ConsentStatusContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = d0.p(null, null, null, this);
        // COROUTINE_SUSPENDED is returned as is; any finished value is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
