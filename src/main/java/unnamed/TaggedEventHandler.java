/*
 * One class serves several callback interfaces, with kind choosing the behavior and value as the
 * single payload. invoke delivers value to a listener as an audio session id, a repeat mode or a
 * stored field. get instead passes value to one of several static factories. The kinds that each
 * method handles overlap, so a given kind acts differently depending on which interface is called.
 */
package unnamed;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.nativead.view.MediaView$startVideoVisibilityCheckerTimer$1;
import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

public final class TaggedEventHandler implements EventInvoker, EventSink, LazyValue, ListenerSet.Event {
    public final int kind;
    public final int value;

    /**
     * value comes first in the parameter list but is stored after kind. Callers must keep the
     * order straight.
     */
    public TaggedEventHandler(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Only kind and value are kept. The three extra objects are not stored.
     */
    public TaggedEventHandler(int value, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void invoke(Object listener) {
        // Kinds not listed below, including 2 and 7 to 10, fall to the default, which treats value
        // as an audio session id.
        switch (kind) {
            default: {
                ((Player.Listener) listener).onAudioSessionIdChanged(this.value);
                break;
            }
            case 0: {
                MetadataProvider mediaMetadataProvider = (MetadataProvider) listener;
                mediaMetadataProvider.getClass();
                MetadataItem metadataItem = (MetadataItem) mediaMetadataProvider;
                // The flag is only ever set here, never cleared. Once value 1 has been seen, later
                // values leave it true while value itself is overwritten.
                if (this.value == 1) {
                    metadataItem.valueOneSeen = true;
                }
                metadataItem.value = this.value;
                break;
            }
            case 1: {
                InstreamEventSource event = (InstreamEventSource) listener;
                event.getClass();
                InstreamMediaEvent instreamEvent = (InstreamMediaEvent) event;
                // Same rule as kind 0, applied to the instream event type.
                if (this.value == 1) {
                    instreamEvent.valueOneSeen = true;
                }
                instreamEvent.value = this.value;
                break;
            }
            // Kinds 3, 4 and 5 all deliver value as a repeat mode, each to a different listener
            // interface.
            case 3: {
                ((Player.Listener) listener).onRepeatModeChanged(this.value);
                break;
            }
            case 4: {
                ((RepeatModeListener) listener).onRepeatModeChanged(this.value);
                break;
            }
            case 5: {
                VideoSizeListener2 listener2 = (VideoSizeListener2) listener;
                int i = VideoPlayerRef.initMarker;
                listener2.onRepeatModeChanged(this.value);
                break;
            }
            // Kind 6 matches the default branch but goes through the second video listener type.
            case 6: {
                VideoSizeListener2 listener2 = (VideoSizeListener2) listener;
                int i = VideoPlayerRef.initMarker;
                listener2.onAudioSessionIdChanged(this.value);
                break;
            }
        }
    }

    @Override
    @SuppressWarnings("CodeBlock2Expr")
    public Object get() {
        // Kinds 2, 8, 9 and 10 pick specific factories. Every other kind, including those used by
        // invoke, goes through the default factory.
        return switch (kind) {
            case 2 -> {
                yield EventTrackerImpl.b(value);
            }
            case 8 -> {
                yield MediaView$startVideoVisibilityCheckerTimer$1.e(value);
            }
            case 9 -> {
                yield MediaView$startVideoVisibilityCheckerTimer$1.d(value);
            }
            case 10 -> {
                yield MediaView$startVideoVisibilityCheckerTimer$1.c(value);
            }
            default -> {
                yield MediaView$startVideoVisibilityCheckerTimer$1.f(value);
            }
        };
    }
}
