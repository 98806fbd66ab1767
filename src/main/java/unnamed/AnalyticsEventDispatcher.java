/*
 * Holds one event time, one boolean and a numeric selector. When the listener set invokes it, it
 * passes them, together with the listener, to the DefaultAnalyticsCollector static method that the
 * selector picks.
 */
package unnamed;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {

    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, int eventType, boolean flag) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {

        // Values 0, 1 and 2 each pick their own method, and any other value, negative ones
        // included, falls to the default branch; the cast throws ClassCastException if obj is not
        // an AnalyticsListener.
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.f(eventTime, flag, (AnalyticsListener) obj);
                break;
            case 1:
                DefaultAnalyticsCollector.E(eventTime, flag, (AnalyticsListener) obj);
                break;
            case 2:
                DefaultAnalyticsCollector.x(eventTime, flag, (AnalyticsListener) obj);
                break;
            default: {
                DefaultAnalyticsCollector.b0(eventTime, flag, (AnalyticsListener) obj);
                break;
            }
        }
    }
}
