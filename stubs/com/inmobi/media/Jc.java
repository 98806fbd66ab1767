// Stand-in for an InMobi SDK internal class (obfuscated name Jc, kept): a applies the mute flag to
// the native ad it is handed; the other a's keep, in order, the load result (meta info or failure
// status) or event handed on for a native ad.
package com.inmobi.media;

import com.inmobi.ads.InMobiNative;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class Jc {
    public final List<Object> events = new ArrayList<>();

    public static Object a(Jc owner, AdMetaInfo info, InMobiNative ad) {
        owner.events.add(info);
        return Unit.INSTANCE;
    }

    public static Object a(Jc owner, lk event, InMobiNative ad) {
        owner.events.add(event);
        return Unit.INSTANCE;
    }

    public static Object a(Jc owner, InMobiAdRequestStatus status, InMobiNative ad) {
        owner.events.add(status);
        return Unit.INSTANCE;
    }

    public static Object a(boolean muted, Jc owner, InMobiNative ad) {
        ad.muted = muted;
        return Unit.INSTANCE;
    }
}
