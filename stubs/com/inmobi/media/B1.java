// Stand-in for an InMobi SDK internal class (obfuscated name B1, kept): a target of unnamed.DispatchAdapter's call, with no SDK behind it.
package com.inmobi.media;

public class B1 {
    public static void a(unnamed.AttributeStore store, Object value) {
    }
}
