/*
 * Keeps the suspension state for ServiceManager.initialize_0E7RQCE, which records the resumed
 * value, flags the label and re-enters that method with this object on resume.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.modules.common.internal.service.Service;

import kotlin.coroutines.Continuation;

import unnamed.BaseContinuation;
import unnamed.CoroutineIntrinsics;
import unnamed.Result;

public final class InitializeServiceContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final ServiceManager owner;
    /**
     * A slot that keeps a Service across a suspension; invokeSuspend itself never sets it.
     */
    public Service service;

    public InitializeServiceContinuation(ServiceManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this object as resuming an existing call, and the lower label bits
        // are kept.
        this.label |= Integer.MIN_VALUE;
        Object resultFor = this.owner.initialize_0E7RQCE(null, null, this);
        if (resultFor == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return resultFor;
        }
        // A finished value is wrapped in Result, while the suspended marker is returned unwrapped.
        return new Result(resultFor);
    }
}
