// Stand-in for BidMachine's bundled copy of media3's BackgroundThreadStateHandler: holds a state set from a
// background thread.
package io.bidmachine.media3.common.util;

public final class BackgroundThreadStateHandler<T> {
    public volatile T state;

    public android.os.Handler backgroundHandler;

    /** The foreground's handler and the last state handed to it. */
    public unnamed.HandlerRef handler;
    public volatile Object foregroundState;

    public BackgroundThreadStateHandler(T initialState) {
        this.state = initialState;
    }

    /** The state is set on backgroundLooper's thread; the other values are not used here. */
    public BackgroundThreadStateHandler(T initialState, android.os.Looper backgroundLooper, android.os.Looper foregroundLooper,
            Clock clock, Object onStateChanged) {
        this.state = initialState;
        this.backgroundHandler = new android.os.Handler(backgroundLooper);
    }

    public T get() {
        return state;
    }

    public void runInBackground(Runnable runnable) {
        backgroundHandler.post(runnable);
    }

    public static void c(BackgroundThreadStateHandler handler, unnamed.EventInvoker invoker) {
    }

    public void setStateInBackground(T newState) {
        this.state = newState;
    }
}
