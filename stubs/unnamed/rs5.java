// Stand-in for a BidMachine SDK internal class renamed into package unnamed (obfuscated name rs5):
// an ad controller with its ads (g0) and ad storage (i0); d tracks an event of an ad unit.
package unnamed;

import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class rs5 {
    public hx1 g0 = new hx1();
    public yx1 i0 = new ay1();
    public final List<TrackEventType> trackedEvents = new CopyOnWriteArrayList<>();

    public void d(TrackEventType eventType, Object adUnit, InternalAd ad, Object extra) {
        trackedEvents.add(eventType);
    }
}
