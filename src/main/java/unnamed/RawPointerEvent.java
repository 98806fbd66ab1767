package unnamed;

import java.util.List;

/** A raw pointer input event: the pointers it carries. */
public final class RawPointerEvent {
    public final List pointers;

    public RawPointerEvent(List pointers) {
        this.pointers = pointers;
    }
}
