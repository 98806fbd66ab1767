// Stand-in for an obfuscated class of a media engine bundled by an ad SDK (its bandwidth meter).
// a context, e reset-on-network-change, f sliding percentile, g stream count, h sample start (ms),
// i sample bytes, j total bytes, k total elapsed ms, l bitrate estimate, n network type, o country.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MediaEngineBandwidthMeter {
    public final Context a;
    public final boolean e;
    public final SlidingPercentile f = new SlidingPercentile();
    public int g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public int n;
    public String o;
    /** Initial bitrate estimate per network type, bits per second. */
    public final Map<Integer, Long> initialBitrates = new HashMap<>();
    public long lastReportedBitrate = Long.MIN_VALUE;
    public int lastReportedElapsedMs;
    public long lastReportedBytes;

    public MediaEngineBandwidthMeter(Context context, boolean resetOnNetworkTypeChange) {
        this.a = context;
        this.e = resetOnNetworkTypeChange;
    }

    /** The initial estimate for a network type; 1,000,000 bit/s where none is known. */
    public long a(int networkType) {
        Long estimate = initialBitrates.get(networkType);
        return estimate == null ? 1_000_000L : estimate;
    }

    /** Reports a sample unless it is empty and the bitrate did not change. */
    public void b(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrate) {
            return;
        }
        lastReportedBitrate = bitrateEstimate;
        lastReportedElapsedMs = elapsedMs;
        lastReportedBytes = bytesTransferred;
    }
}
