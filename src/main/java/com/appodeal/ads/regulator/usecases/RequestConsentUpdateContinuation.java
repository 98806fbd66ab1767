/*
 * Keeps the suspension state for the owner's requestConsentUpdate call, which records the resumed
 * value, flags the label and re-enters that method with this object.
 */
package com.appodeal.ads.regulator.usecases;

import com.appodeal.ads.adapters.bidon.interstitial.AdCallbackDelegate;

import unnamed.BaseContinuation;
import unnamed.CoroutineIntrinsics;
import unnamed.Result;

public final class RequestConsentUpdateContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final AdCallbackDelegate owner;

    public RequestConsentUpdateContinuation(AdCallbackDelegate owner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this object as resuming an existing call, and the lower bits of the
        // label are kept.
        this.label |= Integer.MIN_VALUE;
        Object resultFor = this.owner.requestConsentUpdate(null, false, null, null, this);
        // The suspended marker is passed up unwrapped, while any other value is the finished
        // outcome and is wrapped in Result.
        if (resultFor == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return resultFor;
        }
        return new Result(resultFor);
    }
}
