// Stand-in for an obfuscated InMobi internal: its deferred internal call, with no SDK behind it.
package com.inmobi.media;

public class F4 {
    public static void a(F4 target) {
    }
}
