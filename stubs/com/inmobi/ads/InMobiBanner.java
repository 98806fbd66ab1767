// Stand-in for InMobi's banner: its deferred action runs the given block.
package com.inmobi.ads;

import kotlin.jvm.functions.Function0;

public class InMobiBanner {
    public static void a(InMobiBanner banner, Function0<?> block) {
        block.invoke();
    }
}
