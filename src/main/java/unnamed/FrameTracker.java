package unnamed;

import android.os.Handler;

/** Told when a frame has been rendered, directly or through its handler before API 30. */
public abstract class FrameTracker {
    public final Handler handler;

    public FrameTracker(Handler handler) {
        this.handler = handler;
    }

    public abstract void handleRendered(long presentationTimeUs);
}
