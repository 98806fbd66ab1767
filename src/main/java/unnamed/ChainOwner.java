package unnamed;

/** Takes over once a chain walk has passed its last node. */
public interface ChainOwner {
    void continueWith(NodeSelector target, long timestamp, ResultCollector callback, boolean flag1, boolean flag2);
}
