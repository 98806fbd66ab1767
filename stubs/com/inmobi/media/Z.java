// Stand-in for an InMobi SDK internal (obfuscated name Z, kept): a keeps the last value it is
// handed.
package com.inmobi.media;

import kotlin.Unit;

public class Z {
    public W last;

    public static Object a(Z owner, W value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
