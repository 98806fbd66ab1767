/*
 * Wraps one analytics event as a ListenerSet.Event. The constructor stores an event time and a
 * kind. Each invoke call casts the listener to AnalyticsListener and hands it, with the event
 * time, to one static DefaultAnalyticsCollector method chosen by the kind.
 */
package unnamed;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final int eventKind;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, int eventKind) {
        this.eventKind = eventKind;
        this.eventTime = eventTime;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kinds 0 to 4 each pick their own method. Any other value, including negatives or numbers
        // above 4, falls through to the default target, so a wrong kind is never rejected.
        switch (this.eventKind) {
            case 0:
                DefaultAnalyticsCollector.M(this.eventTime, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.t0(this.eventTime, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.X(this.eventTime, (AnalyticsListener) listener);
                return;
            case 3:
                DefaultAnalyticsCollector.o0(this.eventTime, (AnalyticsListener) listener);
                return;
            case 4:
                DefaultAnalyticsCollector.N(this.eventTime, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.e0(this.eventTime, (AnalyticsListener) listener);
                return;
        }
    }
}
