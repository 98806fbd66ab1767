package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Holds a frame source together with the function to call for each frame.
 */
public final class FrameHolder {

    public final i50       frameSource;
    public final Function1 onFrame;

    /**
     * onFrame goes through vi2.I before any field is set; frameSource gets no such check.
     */
    public FrameHolder( final i50 frameSource, final Function1 onFrame ) {
        vi2.I( onFrame, "onFrame" );
        this.onFrame     = onFrame;
        this.frameSource = frameSource;
    }

}
