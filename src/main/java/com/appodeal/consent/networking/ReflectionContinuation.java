/*
 * Resume state for ReflectionHelper.execute. Each resume puts the result into value, gives the
 * label the resume flag, and enters execute again with this continuation.
 */
package com.appodeal.consent.networking;

import com.appodeal.ads.utils.reflection.ReflectionHelper;

import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.Result;

public final class ReflectionContinuation extends ContinuationImpl {
    public int label;
    public final ReflectionHelper reflection;
    public Object result;
    public Object value;

    public ReflectionContinuation(ReflectionHelper reflectionHelper, ContinuationImpl completion) {
        super(completion);
        this.reflection = reflectionHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // the sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = reflection.execute(null, null, null, this);
        // COROUTINE_SUSPENDED passes through so the caller suspends; any other outcome is wrapped
        // in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
