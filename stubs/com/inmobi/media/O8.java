// Stand-in for an obfuscated InMobi internal: its deferred internal call, with no SDK behind it.
package com.inmobi.media;

public class O8 {
    public static void a(S5 target) {
    }
}
