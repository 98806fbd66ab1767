package unnamed;

/** Counts of a renderer's decoder events, reported when the renderer is disabled (EventDispatcher). */
public final class EventCounters {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
}
