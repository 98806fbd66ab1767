package unnamed;

/** Where content comes from when the main source has none. */
public interface FallbackSource {
}
