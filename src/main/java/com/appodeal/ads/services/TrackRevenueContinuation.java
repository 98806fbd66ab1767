/*
 * Keeps the suspension state for ServiceRegistry.trackRevenue, with slots for a registry and a
 * RevenueInfo that last across a suspension, and re-enters that method on resume.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.revenue.RevenueInfo;

import unnamed.BaseContinuation;

public final class TrackRevenueContinuation extends BaseContinuation {

    public Object result;
    public int label;
    public final ServiceRegistry owner;
    public ServiceRegistry registry;
    public RevenueInfo revenueInfo;

    public TrackRevenueContinuation(ServiceRegistry owner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value from trackRevenue goes back as it is, with no Result wrapping.
        return this.owner.trackRevenue(null, this);
    }
}
