// Stand-in for Coil's Compose AsyncImagePainter (coil-compose needs Compose, which the registry
// doesn't serve): the state it publishes while an image request runs.
package coil.compose;

import android.graphics.drawable.Drawable;

public final class AsyncImagePainter {
    public State state;

    /** Turns a drawable into the painter a state holds; without Compose the drawable is it. */
    public Object h(Drawable drawable) {
        return drawable;
    }

    /** Publishes a new state. */
    public void i(State state) {
        this.state = state;
    }

    public abstract static class State {
        /** A request is running; painter is its placeholder, or null. */
        public static final class Loading extends State {
            public final Object painter;

            public Loading(Object painter) {
                this.painter = painter;
            }
        }
    }
}
