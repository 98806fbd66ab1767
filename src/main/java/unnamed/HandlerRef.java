package unnamed;

import android.os.Handler;

/** A handler that work is posted to. */
public final class HandlerRef {
    public final Handler handler;

    public HandlerRef(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
