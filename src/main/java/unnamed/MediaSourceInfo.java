package unnamed;

/** A child source of a ConcatenatedTimeline: its timeline and its uid. */
public final class MediaSourceInfo {
    public final Timeline2 timeline;
    public final Object uid;

    public MediaSourceInfo(Timeline2 timeline, Object uid) {
        this.timeline = timeline;
        this.uid = uid;
    }

    public Timeline2 getTimeline() {
        return timeline;
    }

    public Object getUid() {
        return uid;
    }
}
