package com.appodeal.ads.networking.processors;

import com.appodeal.ads.network.httpclients.ValueProvider;

import unnamed.AdLoadListener;
import unnamed.LazyKt;

public abstract class ProcessorHolder {

    /**
     * Created on the first getValue() call and then shared; RequestProcessor reads it when loaded.
     */
    public static final AdLoadListener processor = LazyKt.lazy(new ValueProvider(3));
}
