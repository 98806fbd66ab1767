/*
 * Hands decoder counter updates to the thread of a given Handler.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.DecoderCounters;

public final class EventDispatcher {
    public final Handler handler;
    public final SurfaceListenerRef surfaceListener;

    public EventDispatcher(Handler handler, SurfaceListenerRef surfaceListenerRef2) {
        this.handler = handler;
        this.surfaceListener = surfaceListenerRef2;
    }

    public void dispatch(DecoderCounters eventInfo) {
        // Entering and leaving the monitor of the counters orders this thread after any writes
        // made under that lock, before the post.
        synchronized (eventInfo) {
        }
        Handler handler = this.handler;
        // Without a handler the update is dropped; otherwise the runnable receives this dispatcher
        // and the counters.
        if (handler != null) {
            handler.post(new ActionRunnable(17, this, eventInfo));
        }
    }
}
