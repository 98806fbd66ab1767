/*
 * Resume state for a suspend call on d0.m. The result and label are kept here, and invokeSuspend
 * re-enters that call with this object as the continuation.
 */
package com.appodeal.consent.networking;

import com.moloco.sdk.internal.publisher.d0;

import kotlin.coroutines.Continuation;

import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.Result;

public final class ConsentInfoContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public ConsentInfoContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = d0.m(null, this);
        // The suspended marker is passed back unchanged so the caller also suspends; any other
        // value is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
