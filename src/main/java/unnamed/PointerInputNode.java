package unnamed;

/** A modifier node that takes pointer input; it gets events only while attached. */
public class PointerInputNode {
    public boolean isAttached;
    public boolean cancelled;

    /** Pointer input was cancelled: pressed pointers will get no further events. */
    public void onCancelPointerInput() {
        cancelled = true;
    }
}
