package unnamed;

/** The source of an event for a ComponentHost. */
public interface EventSource {
}
