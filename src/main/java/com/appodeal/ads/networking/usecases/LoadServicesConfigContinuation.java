/*
 * Keeps the suspension state for the owner's loadServicesConfig call, which stores the resumed
 * value and a label and re-enters that method with this same object when the coroutine resumes.
 */
package com.appodeal.ads.networking.usecases;

import com.appodeal.ads.adapters.bidon.interstitial.AdCallbackDelegate;

import unnamed.BaseContinuation;
import unnamed.CoroutineIntrinsics;
import unnamed.Result;

public final class LoadServicesConfigContinuation extends BaseContinuation {
    /**
     * A slot that keeps the owner across a suspension; invokeSuspend itself never sets it.
     */
    public AdCallbackDelegate delegate;
    public int label;
    public Object result;
    public final AdCallbackDelegate owner;

    public LoadServicesConfigContinuation(AdCallbackDelegate owner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this object as resuming an existing call and leaves the lower
        // bits of the label as they were.
        this.label |= Integer.MIN_VALUE;
        Object resultFor = this.owner.loadServicesConfig(this);
        if (resultFor == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return resultFor;
        }
        // A finished value is wrapped in Result, while the suspended marker goes back unwrapped so
        // the caller suspends too.
        return new Result(resultFor);
    }
}
