/*
 * Holds the suspended state of RequestDataBuilder.buildRequest. Its fields keep that call's values
 * across suspension points, and each resume stores the result and re-enters buildRequest on the
 * same builder with this object.
 */
package com.appodeal.consent.networking;

import com.appodeal.ads.ConfigInfo;
import com.appodeal.ads.SessionInfo;
import com.appodeal.ads.context.ContextHolder;

import unnamed.ContinuationImpl;

public final class ConsentCallbackContinuation extends ContinuationImpl {
    public ContextHolder context;
    public ConfigInfo cmpStatus;
    public SessionInfo request;
    public final RequestDataBuilder owner;
    /**
     * Result of the latest resume, stored before re-entry so the resumed buildRequest can read it.
     */
    public Object value;
    public RequestDataBuilder handler;
    public int label;

    public ConsentCallbackContinuation(RequestDataBuilder requestDataBuilder, ContinuationImpl completion) {
        super(completion);
        this.owner = requestDataBuilder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // the sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildRequest(this);
    }
}
