/*
 * Resume state for ConsentRevoker.revokeConsent. It stores the result, flags the label and calls
 * revokeConsent on the same revoker with this continuation.
 */
package com.appodeal.consent.revoke;

import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.Result;

public final class RevokeContinuation extends ContinuationImpl {
    public final ConsentRevoker handler;
    public int label;
    public Object result;

    public RevokeContinuation(ConsentRevoker consentRevoker, ContinuationImpl completion) {
        super(completion);
        this.handler = consentRevoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        Object revokeConsent = this.handler.revokeConsent(null, null, null, this);
        // Returning the suspended marker unchanged lets the caller suspend as well; a finished
        // value is wrapped in Result.
        return revokeConsent == CoroutineSingletons.COROUTINE_SUSPENDED ? revokeConsent : new Result(revokeConsent);
    }
}
