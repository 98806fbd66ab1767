package unnamed;

import androidx.appcompat.widget.TintTypedArray;

/** A component whose handler applies styled attributes on an event from a source. */
public final class ComponentHost {
    /** Applies the attributes for an event source. */
    public interface AttributeHandler {
        void handle(EventSource source, TintTypedArray attributes);
    }

    public final AttributeHandler handler;

    public ComponentHost(AttributeHandler handler) {
        this.handler = handler;
    }
}
