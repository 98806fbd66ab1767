package unnamed;

/** A receiver of the values a source sends to its subscribers. */
public interface Subscriber {
}
