/*
 * Resume state for UmpConsentForm.prepare, re-entered with this continuation each time the
 * coroutine resumes.
 */
package com.appodeal.consent.ump;

import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.Result;

public final class UmpContinuation extends ContinuationImpl {
    public final UmpConsentForm form;
    public int label;
    public Object result;

    public UmpContinuation(UmpConsentForm umpConsentForm, ContinuationImpl completion) {
        super(completion);
        this.form = umpConsentForm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        Object prepare = form.prepare(null, this);
        // The suspended marker is returned as is; a finished value is wrapped in Result.
        return prepare == CoroutineSingletons.COROUTINE_SUSPENDED ? prepare : new Result(prepare);
    }
}
