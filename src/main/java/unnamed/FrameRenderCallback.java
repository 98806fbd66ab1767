/*
 * Passes MediaCodec frame-rendered notifications to a FrameTracker. Below API 30 the render time
 * goes as a message at the front of the tracker's handler queue. From API 30 on, handleRendered is
 * called directly inside the callback.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderCallback implements MediaCodec.OnFrameRenderedListener {

    public final FrameTracker owner;
    public final int kind;

    public FrameRenderCallback(CodecHost codec, FrameTracker b, int i) {
        this.kind = i;
        this.owner = b;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long j, long j2) {
        // Both kinds run identical steps.
        switch (this.kind) {
            case 0:
                FrameTracker tracker = this.owner;
                Handler handler = tracker.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    // Message carries only ints, so the 64-bit value j is split: arg1 takes the
                    // high 32 bits and arg2 the low 32 bits. For example, j = 0x100000002 gives
                    // arg1 1 and arg2 2, and the receiver must join them back.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (j >> 32), (int) j));
                    return;
                } else {
                    tracker.handleRendered(j);
                    return;
                }
            default:
                FrameTracker tracker2 = this.owner;
                Handler handler2 = tracker2.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (j >> 32), (int) j));
                    return;
                } else {
                    tracker2.handleRendered(j);
                    return;
                }
        }
    }
}
