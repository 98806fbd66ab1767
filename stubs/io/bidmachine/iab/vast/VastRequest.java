// Stand-in for BidMachine's VAST request: its error listener, cache control and the two flags
// "displayed" and "load finished" that the project reads through the obfuscated accessors; the parsed ad and its
// close time.
package io.bidmachine.iab.vast;

import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.vast.processor.VastAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class VastRequest {
    public VastErrorListener errorListener;
    public CacheControl cacheControl = CacheControl.FullLoad;
    public final AtomicBoolean displayed = new AtomicBoolean();
    public final AtomicBoolean loaded = new AtomicBoolean();
    /** Screen orientation the ad forces, -1 for none. */
    public int forceOrientation = -1;

    public VastAd vastAd;
    /** Seconds after which the video can be closed. */
    public float fusedVideoCloseTimeSec;

    public VastAd getVastAd() {
        return vastAd;
    }

    public float getFusedVideoCloseTimeSec() {
        return fusedVideoCloseTimeSec;
    }

    public int getForceOrientation() {
        return forceOrientation;
    }

    public static VastErrorListener b(VastRequest request) {
        return request.errorListener;
    }

    public static CacheControl c(VastRequest request) {
        return request.cacheControl;
    }

    public static AtomicBoolean d(VastRequest request) {
        return request.displayed;
    }

    public static AtomicBoolean e(VastRequest request) {
        return request.loaded;
    }
}
