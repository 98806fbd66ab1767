package unnamed;

/** Tracks the elements read while decoding; lastResult is the last answer of its absence check. */
public final class ElementTracker {
    public boolean lastResult;
}
