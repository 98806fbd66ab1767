/*
 * Keeps the suspension state for ServiceRegistry.validatePurchase, with slots for two arguments, a
 * validation callback and a block that last across a suspension, and re-enters that method on
 * resume.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;

import kotlin.jvm.functions.Function0;

import unnamed.BaseContinuation;

public final class ValidatePurchaseContinuation extends BaseContinuation {

    public Object result;
    public int label;
    public final ServiceRegistry owner;
    public Object firstArg;
    public Object secondArg;
    public InAppPurchaseValidateCallback callback;
    public Function0 block;

    public ValidatePurchaseContinuation(ServiceRegistry owner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value from validatePurchase, the suspended marker included, goes back unwrapped.
        return this.owner.validatePurchase(null, null, null, this);
    }
}
