package unnamed;

/** The current value that observers are handed. */
public final class ValueSource {
    public volatile Object current;
}
