// Stand-in for an InMobi SDK internal (obfuscated name Eh, kept): a tells whether a value is in
// the set it is handed.
package com.inmobi.media;

import java.util.Set;

public class Eh {
    public static Object a(Set<?> values, o4 value) {
        return values.contains(value);
    }
}
