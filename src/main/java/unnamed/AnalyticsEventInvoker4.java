/*
 * Adapts one analytics callback to ListenerSet.Event. It captures an event time and an audio track
 * config, and invoke hands both, with the listener cast to AnalyticsListener, to one of two static
 * DefaultAnalyticsCollector methods chosen by kind.
 */
package unnamed;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.audio.AudioSink;

public final class AnalyticsEventInvoker4 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig config;

    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.config = audioTrackConfig;
    }

    @Override
    public final void invoke(Object obj) {
        // kind 0 selects a0; any other value, not only 1, falls through to n.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.a0(this.eventTime, this.config, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.n(this.eventTime, this.config, (AnalyticsListener) obj);
                return;
        }
    }
}
