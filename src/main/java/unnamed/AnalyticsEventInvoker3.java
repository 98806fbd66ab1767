/*
 * Carries one event time, one set of decoder counters and a type code. When a listener set
 * delivers the event, it forwards all three, with the listener, to one of four static methods on
 * DefaultAnalyticsCollector. Types 0, 1 and 2 each pick a fixed method, and every other value uses
 * the default branch.
 */
package unnamed;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event
{
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;
    
    public AnalyticsEventInvoker3(final AnalyticsListener.EventTime eventTime, final DecoderCounters counters, final int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.counters = counters;
    }
    
    @Override
    public final void invoke(final Object o) {
        final int kind = this.type;
        // Each registered listener arrives as an Object and is cast here, so a listener of any
        // other type would throw ClassCastException.
        final AnalyticsListener analyticsListener = (AnalyticsListener)o;
        final AnalyticsListener.EventTime eventTime = this.eventTime;
        switch (kind) {
            case 0: {
                DefaultAnalyticsCollector.w(eventTime, this.counters, analyticsListener);
                return;
            }
            case 1: {
                DefaultAnalyticsCollector.q(eventTime, this.counters, analyticsListener);
                return;
            }
            case 2: {
                DefaultAnalyticsCollector.R(eventTime, this.counters, analyticsListener);
                return;
            }
            // Any type outside 0 to 2, including negative values, lands here.
            default: {
                DefaultAnalyticsCollector.a(eventTime, this.counters, analyticsListener);
                return;
            }
        }
    }
}
