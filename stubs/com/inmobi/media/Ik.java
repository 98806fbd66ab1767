// Stand-in for an obfuscated InMobi ad-listener relay: its deferred internal calls, with no SDK behind them.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

public class Ik {
    public static void a(Ik relay, String message) {
    }

    public static void a(Ik relay, InMobiAdRequestStatus status) {
    }

    public static void a(Ik relay, lk value) {
    }

    public static void a(Ik relay, AdMetaInfo info) {
    }

    public static void a(Ik relay, V1 value) {
    }

    public static void a(l1 owner, Ik target, com.inmobi.ads.InMobiAdRequestStatus status) {
    }
}
