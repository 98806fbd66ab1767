package com.appodeal.ads.services;

import com.appodeal.ads.network.httpclients.ValueProvider;

import unnamed.AdLoadListener;
import unnamed.LazyKt;

public abstract class ServiceConstants {

    /**
     * Three independent lazy values, each built on its first access and then reused.
     */
    public static final AdLoadListener first = LazyKt.lazy(new ValueProvider(12));
    public static final AdLoadListener second = LazyKt.lazy(new ValueProvider(13));
    public static final AdLoadListener third = LazyKt.lazy(new ValueProvider(14));
}
