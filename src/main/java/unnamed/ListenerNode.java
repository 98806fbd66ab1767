package unnamed;

/** A listener entry of a future, as FutureAtomics swaps it. */
public final class ListenerNode {
}
