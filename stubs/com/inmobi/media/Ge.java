// Stand-in for an InMobi SDK internal class (obfuscated name Ge, kept): two handlers of a boolean
// result (see unnamed.BooleanActionFunction); each keeps the last value and returns Unit.
package com.inmobi.media;

import kotlin.Unit;

public class Ge {
    public Boolean last;

    public static Object a(Ge owner, boolean value) {
        owner.last = value;
        return Unit.INSTANCE;
    }

    public static Object b(Ge owner, boolean value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
