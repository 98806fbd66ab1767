package unnamed;

/**
 * Animation spec for a single float value.
 */
public interface FloatSpec {
}
