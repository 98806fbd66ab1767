package unnamed;

/** A press on the component started. */
public final class PressStarted implements UserInteraction {
}
