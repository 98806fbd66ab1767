/*
 * Carries one playback event time, the media Format and the DecoderReuseEvaluation so that a
 * ListenerSet can hand them to each AnalyticsListener. The index picks which of two static
 * DefaultAnalyticsCollector methods receives them.
 */
package unnamed;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int index;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.index = i;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = decoderReuseEvaluation;
    }

    @Override
    public final void invoke(Object obj) {
        // Index 0 goes to DefaultAnalyticsCollector.B, and every other value, not just 1, goes to
        // c. The listener object is cast to AnalyticsListener, so any other argument type throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                DefaultAnalyticsCollector.B(this.eventTime, this.format, this.evaluation, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.c(this.eventTime, this.format, this.evaluation, (AnalyticsListener) obj);
                return;
        }
    }
}
