/*
 * Keeps the suspension state for a call to method a on useCase, whose type is k, and re-enters
 * that method with this object when the coroutine resumes.
 */
package com.appodeal.ads.regulator.usecases;

import io.sentry.hints.k;

import unnamed.BaseContinuation;
import unnamed.CoroutineIntrinsics;
import unnamed.Result;

public final class ConsentUseCaseContinuation extends BaseContinuation {

    public int label;

    public Object result;
    public final k useCase;

    public ConsentUseCaseContinuation(k consentUseCase, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.useCase = consentUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this object as resuming an earlier call, and the lower label bits
        // stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object resultFor = this.useCase.a(null, this);
        // The suspended marker is returned as it is, so suspension passes up to the caller, and
        // any other value is the finished outcome.
        if (resultFor == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return resultFor;
        }
        return new Result(resultFor);
    }
}
