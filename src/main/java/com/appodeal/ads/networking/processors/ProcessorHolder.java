/*
 * Holds one processor that is created by a value provider the first time it is read and then kept,
 * with Kotlin's default synchronized lazy.
 */
package com.appodeal.ads.networking.processors;

import com.appodeal.ads.network.httpclients.ValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ProcessorHolder {

    public static final Lazy processor = LazyKt.lazy(new ValueProvider(3));
}
