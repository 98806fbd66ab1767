package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Holds a frame source together with the function to call for each frame.
 */
public final class FrameHolder {

    public final Continuation frameSource;
    public final Function1 onFrame;

    /**
     * onFrame goes through the null check before any field is set; frameSource gets no such check.
     */
    public FrameHolder( final Continuation frameSource, final Function1 onFrame ) {
        Intrinsics.checkNotNullParameter( onFrame, "onFrame" );
        this.onFrame     = onFrame;
        this.frameSource = frameSource;
    }

}
