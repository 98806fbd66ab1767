package unnamed;

import java.util.Map;

/** One processed pointer event: each pointer's change by key, and the raw event it came from. */
public final class PointerEventSnapshot {
    public Map changes;
    public RawPointerEvent sourceEvent;
}
