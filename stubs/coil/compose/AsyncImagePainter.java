// Stand-in for Coil's Compose AsyncImagePainter (coil-compose needs Compose, which the registry
// doesn't serve): the state it publishes while an image request runs.
package coil.compose;

import android.graphics.drawable.Drawable;

public final class AsyncImagePainter {
    public State state;

    /** The image request it shows: a drawable, or anything else it can't load. */
    public Object request;

    /** Runs a request: a drawable succeeds as its own painter; without an image loader anything else fails. */
    public State execute(Object request) {
        return request instanceof Drawable ? new State.Success(h((Drawable) request)) : new State.Error(null);
    }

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

        /** The request gave an image; painter shows it. */
        public static final class Success extends State {
            public final Object painter;

            public Success(Object painter) {
                this.painter = painter;
            }
        }

        /** The request failed; painter is its error image, or null. */
        public static final class Error extends State {
            public final Object painter;

            public Error(Object painter) {
                this.painter = painter;
            }
        }
    }
}
