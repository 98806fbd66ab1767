/*
 * Resume state for a suspend call on the hints object's b method. invokeSuspend records the
 * result, sets the resume flag and calls b again with this continuation.
 */
package com.appodeal.consent.networking;

import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.Result;

public final class HintsContinuation extends ContinuationImpl {
    public int label;

    public Object result;
    public final io.sentry.hints.k hints;

    public HintsContinuation(io.sentry.hints.k hints, ContinuationImpl completion) {
        super(completion);
        this.hints = hints;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = hints.b(null, null, null, this);
        // The suspended marker is returned unchanged; a finished value is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
