package unnamed;

import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

/** Holds a media source whose event listener LoadEventRunnable calls. */
public final class MediaSourceHolder {
    public final Source source;

    public MediaSourceHolder(Source source) {
        this.source = source;
    }

    /** The source's event listener. */
    public static final class Source {
        public MediaSourceEventListener eventListener;
    }
}
