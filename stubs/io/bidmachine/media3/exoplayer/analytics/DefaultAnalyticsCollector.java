// Stand-in for BidMachine's bundled copy of media3's DefaultAnalyticsCollector: the listener calls
// its events make, each telling the listener its name and values.
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.audio.AudioSink;

/**
 * Each static method here sends its event to the listener's single onEvent callback, with the
 * method's own name as a string and its arguments as values, whereas media3's collector calls a
 * separate AnalyticsListener callback for each event and is built with a public constructor that
 * takes a Clock.
 */
public final class DefaultAnalyticsCollector {
    private DefaultAnalyticsCollector() {
    }

    public static void t(AnalyticsListener.EventTime eventTime, MediaItem v0, int v1, AnalyticsListener listener) {
        listener.onEvent(eventTime, "t", v0, v1);
    }

    public static void f(AnalyticsListener.EventTime eventTime, boolean v0, AnalyticsListener listener) {
        listener.onEvent(eventTime, "f", v0);
    }

    public static void E(AnalyticsListener.EventTime eventTime, boolean v0, AnalyticsListener listener) {
        listener.onEvent(eventTime, "E", v0);
    }

    public static void x(AnalyticsListener.EventTime eventTime, boolean v0, AnalyticsListener listener) {
        listener.onEvent(eventTime, "x", v0);
    }

    public static void b0(AnalyticsListener.EventTime eventTime, boolean v0, AnalyticsListener listener) {
        listener.onEvent(eventTime, "b0", v0);
    }

    public static void B(AnalyticsListener.EventTime eventTime, Format v0, DecoderReuseEvaluation v1, AnalyticsListener listener) {
        listener.onEvent(eventTime, "B", v0, v1);
    }

    public static void c(AnalyticsListener.EventTime eventTime, Format v0, DecoderReuseEvaluation v1, AnalyticsListener listener) {
        listener.onEvent(eventTime, "c", v0, v1);
    }

    public static void M(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onEvent(eventTime, "M");
    }

    public static void t0(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onEvent(eventTime, "t0");
    }

    public static void X(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onEvent(eventTime, "X");
    }

    public static void o0(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onEvent(eventTime, "o0");
    }

    public static void N(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onEvent(eventTime, "N");
    }

    public static void e0(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onEvent(eventTime, "e0");
    }

    public static void w(AnalyticsListener.EventTime eventTime, DecoderCounters v0, AnalyticsListener listener) {
        listener.onEvent(eventTime, "w", v0);
    }

    public static void q(AnalyticsListener.EventTime eventTime, DecoderCounters v0, AnalyticsListener listener) {
        listener.onEvent(eventTime, "q", v0);
    }

    public static void R(AnalyticsListener.EventTime eventTime, DecoderCounters v0, AnalyticsListener listener) {
        listener.onEvent(eventTime, "R", v0);
    }

    public static void a(AnalyticsListener.EventTime eventTime, DecoderCounters v0, AnalyticsListener listener) {
        listener.onEvent(eventTime, "a", v0);
    }

    public static void a0(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig v0, AnalyticsListener listener) {
        listener.onEvent(eventTime, "a0", v0);
    }

    public static void n(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig v0, AnalyticsListener listener) {
        listener.onEvent(eventTime, "n", v0);
    }
}
