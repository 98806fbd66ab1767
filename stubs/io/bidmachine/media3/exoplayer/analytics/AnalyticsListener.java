// Stand-in for BidMachine's bundled copy of media3's AnalyticsListener: one callback that is told
// the event's name and values.
package io.bidmachine.media3.exoplayer.analytics;

public interface AnalyticsListener {
    default void onEvent(EventTime eventTime, String event, Object... values) {
    }

    /** When an event happened, on the system clock. */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
