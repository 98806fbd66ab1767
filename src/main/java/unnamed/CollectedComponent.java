package unnamed;

/** The type of the components that a kind 12 ComponentDispatcher collects. */
public interface CollectedComponent {
}
