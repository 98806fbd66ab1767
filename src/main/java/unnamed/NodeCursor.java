package unnamed;

/** A place in one trie node: buffer holds the node's keys and values side by side, index a key's slot. */
public final class NodeCursor {
    public Object[] buffer;
    public int index;
}
