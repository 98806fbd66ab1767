// Stand-in for BidMachine's bundled copy of media3's LoadEventInfo: ids of load tasks.
package io.bidmachine.media3.exoplayer.source;

import java.util.concurrent.atomic.AtomicLong;

public final class LoadEventInfo {
    private static final AtomicLong idSource = new AtomicLong();

    public static long getNewId() {
        return idSource.getAndIncrement();
    }
}
