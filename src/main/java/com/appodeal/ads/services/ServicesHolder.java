/*
 * Holds the services value, which a value provider creates lazily the first time it is read.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.network.httpclients.ValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServicesHolder {

    public static final Lazy services = LazyKt.lazy(new ValueProvider(11));
}
