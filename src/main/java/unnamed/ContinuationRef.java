package unnamed;

/** The context a factory makes its result in. */
public interface ContinuationRef {
}
