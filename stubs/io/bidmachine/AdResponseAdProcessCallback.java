// Stand-in for BidMachine's AdResponseAdProcessCallback: the events it has already tracked.
package io.bidmachine;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdResponseAdProcessCallback {
    public final Set<TrackEventType> trackedEvents = ConcurrentHashMap.newKeySet();
}
