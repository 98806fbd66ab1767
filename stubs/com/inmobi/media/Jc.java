// Stand-in for an InMobi SDK internal class (obfuscated name Jc, kept): a applies the mute flag to
// the native ad it is handed.
package com.inmobi.media;

import com.inmobi.ads.InMobiNative;

import kotlin.Unit;

public class Jc {
    public static Object a(boolean muted, Jc owner, InMobiNative ad) {
        ad.muted = muted;
        return Unit.INSTANCE;
    }
}
