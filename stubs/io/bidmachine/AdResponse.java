// Stand-in for BidMachine's AdResponse: an ad response whose tracking events are finished once
// each (eventFinish), with whether they succeeded.
package io.bidmachine;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdResponse {
    public final Map<TrackEventType, Boolean> finishedEvents = new LinkedHashMap<>();

    public void eventFinish(TrackEventType eventType, boolean success) {
        finishedEvents.put(eventType, success);
    }
}
