// Stand-in for Coil's Compose AsyncImagePainter (coil-compose needs Compose, which the registry
// doesn't serve): the state it publishes while an image request runs; t0 its image loader, s0 its
// request (coil's own, for the loader) and o0 its content scale.
package coil.compose;

import android.graphics.drawable.Drawable;

public final class AsyncImagePainter {
    public State state;
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> t0 = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> s0 = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public Object o0;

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

            public final Object result;

            public Success(Object painter) {
                this(painter, null);
            }

            /** With the image result it came from. */
            public Success(Object painter, Object result) {
                this.painter = painter;
                this.result = result;
            }
        }

        /** The request failed; painter is its error image, or null. */
        public static final class Error extends State {
            public final Object painter;

            public final Object result;

            public Error(Object painter) {
                this(painter, null);
            }

            /** With the image result it came from. */
            public Error(Object painter, Object result) {
                this.painter = painter;
                this.result = result;
            }
        }
    }
}
