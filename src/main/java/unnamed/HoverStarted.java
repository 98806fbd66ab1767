package unnamed;

/** A pointer started hovering the component. */
public final class HoverStarted implements UserInteraction {
}
