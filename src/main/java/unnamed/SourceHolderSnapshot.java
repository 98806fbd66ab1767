package unnamed;

import androidx.media3.common.Timeline;

/** One item of a playlist: its latest timeline. */
public final class SourceHolderSnapshot {
    public Timeline timeline;

    public SourceHolderSnapshot(Timeline timeline) {
        this.timeline = timeline;
    }
}
