// Stand-in for an InMobi SDK internal class (obfuscated name xa, kept): a takes a value handed on
// for a gi and keeps the last one per gi.
package com.inmobi.media;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;

public class xa {
    public final Map<gi, Hf> values = new WeakHashMap<>();

    public static Object a(xa owner, Hf value, gi target) {
        owner.values.put(target, value);
        return Unit.INSTANCE;
    }
}
