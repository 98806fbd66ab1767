package com.appodeal.ads.regulator.shared;

import com.appodeal.ads.network.httpclients.ValueProvider;

import unnamed.AdLoadListener;
import unnamed.LazyKt;

public abstract class SharedRegulatorHolder {

    /**
     * Created on first access and then shared by all callers.
     */
    public static final AdLoadListener repository = LazyKt.lazy(new ValueProvider(6));
}
