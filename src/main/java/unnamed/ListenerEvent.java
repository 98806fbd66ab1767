/*
 * Packs a listener notification into an object holding two payloads and an int, so one
 * notification can be delivered to each listener in a set. With kind 0 it passes the event time,
 * media item and int to a static helper of the analytics collector. Kind 1, and every other kind,
 * reports a position discontinuity on one of two listener types: first through the reason-only
 * overload, then through the overload with old and new positions.
 */
package unnamed;

import androidx.media3.common.Player;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class ListenerEvent implements ListenerSet.Event, EventInvoker, ListenerInvocation {
    public final int kind;
    public final Object eventTime;
    public final Object payload;
    /**
     * Passed to listeners as the int argument; in the discontinuity cases it is the reason.
     */
    public final int index;

    /**
     * This constructor always sets kind to 0.
     */
    public ListenerEvent(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int index) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.payload = mediaItem;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        int currentKind = this.kind;
        Object second = this.payload;
        Object first = this.eventTime;
        int reason = this.index;
        switch (currentKind) {
            case 0:
                DefaultAnalyticsCollector.t((AnalyticsListener.EventTime) first, (MediaItem) second, reason, (AnalyticsListener) listener);
                return;
            case 1: {
                Player.PositionInfo oldPosition = (Player.PositionInfo) first;
                Player.PositionInfo newPosition = (Player.PositionInfo) second;
                VideoSizeListener2 videoSizeListener2 = (VideoSizeListener2) listener;
                int marker = VideoPlayerRef.initMarker;
                // Both overloads are called, reason-only first, so listeners that handle either
                // one are notified.
                videoSizeListener2.onPositionDiscontinuity(reason);
                videoSizeListener2.onPositionDiscontinuity(oldPosition, newPosition, reason);
                return;
            }
            default: {
                PlaybackPositionInfo oldPosition = (PlaybackPositionInfo) first;
                PlaybackPositionInfo newPosition = (PlaybackPositionInfo) second;
                PlayerEventListener eventListener = (PlayerEventListener) listener;
                eventListener.onPositionDiscontinuity(reason);
                eventListener.onPositionDiscontinuity(oldPosition, newPosition, reason);
                return;
            }
        }
    }

    /**
     * Parameter order differs from field order here: index comes before kind.
     */
    public ListenerEvent(Object eventTime, int index, int kind, Object payload) {
        this.kind = kind;
        this.index = index;
        this.eventTime = eventTime;
        this.payload = payload;
    }
}
