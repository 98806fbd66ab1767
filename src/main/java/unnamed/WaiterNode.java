package unnamed;

/** A thread waiting for a future; next links the stack. */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
