package unnamed;

/** The result of a factory kind that makes nothing else. */
public final class EmptyResult {
}
