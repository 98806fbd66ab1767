// Stand-in for an InMobi SDK internal (obfuscated name Na, kept): a keeps the last value it is
// handed.
package com.inmobi.media;

import kotlin.Unit;

public class Na {
    public I2 last;

    public static Object a(Na owner, I2 value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
