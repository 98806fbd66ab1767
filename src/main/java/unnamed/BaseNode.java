package unnamed;

/** A buffer node with an id and flags (bit 4: end of stream). */
public class BaseNode {
    public final int id;
    public int flags;

    public BaseNode(int id) {
        this.id = id;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
