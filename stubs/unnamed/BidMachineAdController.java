// Stand-in for a BidMachine SDK internal class renamed into package unnamed (obfuscated name rs5):
// an ad controller with its ads (g0) and ad storage (i0); d tracks an event of an ad unit.
package unnamed;

import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BidMachineAdController {
    public BidMachineAdSet g0 = new BidMachineAdSet();
    public BidMachineAdsStorage i0 = new BidMachineAdsStorageImpl();
    public final List<TrackEventType> trackedEvents = new CopyOnWriteArrayList<>();

    public void d(TrackEventType eventType, Object adUnit, InternalAd ad, Object extra) {
        trackedEvents.add(eventType);
    }
}
