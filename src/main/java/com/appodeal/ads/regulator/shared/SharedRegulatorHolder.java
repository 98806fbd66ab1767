/*
 * Holds one repository that is created lazily by a value provider on first access and then kept.
 */
package com.appodeal.ads.regulator.shared;

import com.appodeal.ads.network.httpclients.ValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedRegulatorHolder {

    public static final Lazy repository = LazyKt.lazy(new ValueProvider(6));
}
