// Stand-in for BidMachine's waterfall ad unit loader (renamed into package unnamed): it keeps the
// tracked events and results of its ad units, its buffer of loaded ads, and the delay of the next
// scheduled load; no SDK loads anything.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

public class AdUnitLoader {
    public final AdBuffer adBuffer = new AdBuffer();
    public final int bufferCapacity;
    public LoadController controller;
    public final List<TrackEventType> trackedEvents = new ArrayList<>();
    public final List<Waterfall.Result.AdUnit.Status> results = new ArrayList<>();
    public Long nextLoadDelayMs;

    public AdUnitLoader(int bufferCapacity) {
        this.bufferCapacity = bufferCapacity;
    }

    public void trackEvent(TrackEventType type, Waterfall.Configuration.AdUnit adUnit, InternalAd ad, BMError error) {
        trackedEvents.add(type);
    }

    public void addResult(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status,
            InternalAdLoadData loadData, BMError error) {
        results.add(status);
    }

    /** The next load waits delayMs; null schedules it without a delay of its own. */
    public void scheduleNext(Long delayMs) {
        nextLoadDelayMs = delayMs;
    }
}
