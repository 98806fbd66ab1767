package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Makes handlers that post to a given looper. */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler forLooper(Looper looper) {
        return new Handler(looper);
    }
}
