/*
 * Keeps ConsentFileLoader.loadConsent's values across suspensions: request parameters, Android
 * context, cache store, an InfoUpdateResponse and a saved value. On each resume, invokeSuspend
 * stores the result, sets the resume flag and re-enters loadConsent on the owning loader.
 */
package com.appodeal.consent.networking;

import android.content.Context;

import com.appodeal.consent.ConsentUpdateRequestParameters;
import com.appodeal.consent.cache.ConsentCacheStore;

import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.Result;

public final class ConsentUpdateContinuation extends ContinuationImpl {
    public ConsentUpdateRequestParameters params;
    public Context context;
    public ConsentFileLoader updater;
    public ConsentCacheStore cacheStore;
    public Object savedValue;
    public Object value;
    public InfoUpdateResponse info;
    /**
     * The loader whose loadConsent is resumed; fixed at construction, unlike the mutable fields
     * filled in during the call.
     */
    public final ConsentFileLoader owner;
    public int label;

    public ConsentUpdateContinuation(ConsentFileLoader consentFileLoader, ContinuationImpl completion) {
        super(completion);
        this.owner = consentFileLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // the sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        Object consent = this.owner.loadConsent(null, null, this);
        // The suspended marker passes through so the caller suspends too; otherwise the value is
        // wrapped in Result.
        return consent == CoroutineSingletons.COROUTINE_SUSPENDED ? consent : new Result(consent);
    }
}
