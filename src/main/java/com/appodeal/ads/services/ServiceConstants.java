/*
 * Holds three lazy values, each built on first access by its own value provider and then kept.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.network.httpclients.ValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceConstants {

    public static final Lazy first = LazyKt.lazy(new ValueProvider(12));
    public static final Lazy second = LazyKt.lazy(new ValueProvider(13));
    public static final Lazy third = LazyKt.lazy(new ValueProvider(14));
}
