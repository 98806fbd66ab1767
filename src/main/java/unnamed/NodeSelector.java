package unnamed;

/** Picks the target a chain node stands for. */
public interface NodeSelector {
    Object select(LinkedNode node);
}
