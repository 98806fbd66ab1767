package unnamed;

/** Runs composable content: it can skip content whose inputs did not change, and takes the nodes emitted. */
public interface Composer {
    /** True when the current group's inputs are unchanged, so it may be skipped. */
    boolean canSkip();

    /** Skips the rest of the current group. */
    void skipToGroupEnd();

    /** Takes a node (such as a modifier) that the content emits. */
    void emit(Object node);
}
