// Stand-in for an InMobi SDK internal (obfuscated name a2, kept): a keeps the last value it is
// handed.
package com.inmobi.media;

import kotlin.Unit;

public class a2 {
    public c6 last;

    public static Object a(a2 owner, c6 value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
