// Stand-in for BidMachine's bundled copy of media3's BackgroundThreadStateHandler: holds a state set from a
// background thread.
package io.bidmachine.media3.common.util;

public final class BackgroundThreadStateHandler<T> {
    public volatile T state;

    public BackgroundThreadStateHandler(T initialState) {
        this.state = initialState;
    }

    public void setStateInBackground(T newState) {
        this.state = newState;
    }
}
