package unnamed;

/** A focus, hover or press interaction with a component. */
public interface UserInteraction {
}
