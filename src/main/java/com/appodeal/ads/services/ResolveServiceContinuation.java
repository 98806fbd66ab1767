/*
 * Keeps the suspension state for ServiceRegistry.resolveService, with slots for a registry, two
 * strings and a parameter map that last across a suspension, and re-enters that method on resume.
 */
package com.appodeal.ads.services;

import java.util.Map;

import unnamed.BaseContinuation;

public final class ResolveServiceContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final ServiceRegistry owner;
    public ServiceRegistry registry;
    public String firstArg;
    public String secondArg;
    public Map params;

    public ResolveServiceContinuation(ServiceRegistry owner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever resolveService returns goes back as it is, with no Result wrapping and no check
        // for the suspended marker.
        return this.owner.resolveService(null, null, null, this);
    }
}
