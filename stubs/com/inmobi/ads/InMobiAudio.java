// Stand-in for InMobi's audio ad: its deferred internal call, with no SDK behind it.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio ad) {
    }
}
