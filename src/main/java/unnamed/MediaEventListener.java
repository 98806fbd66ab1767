package unnamed;

/** A listener of media source events that NoOpConsumer calls. */
public interface MediaEventListener {
}
