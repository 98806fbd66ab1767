package com.appodeal.ads.services;

import com.appodeal.ads.network.httpclients.ValueProvider;

import unnamed.AdLoadListener;
import unnamed.LazyKt;

public abstract class ServicesHolder {

    /**
     * Created on first access and then shared by all callers.
     */
    public static final AdLoadListener services = LazyKt.lazy(new ValueProvider(11));
}
