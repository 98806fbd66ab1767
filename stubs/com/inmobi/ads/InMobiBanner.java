// Stand-in for InMobi's banner: its deferred action runs the given block; its deferred callback
// set-up keeps the callbacks it is given.
package com.inmobi.ads;

import com.inmobi.ads.controllers.PublisherCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InMobiBanner {
    public static void a(InMobiBanner banner, Function0<?> block) {
        block.invoke();
    }

    public PublisherCallbacks callbacks;

    public static Object a(InMobiBanner banner, PublisherCallbacks callbacks, boolean initialized) {
        banner.callbacks = callbacks;
        return Unit.INSTANCE;
    }
}
