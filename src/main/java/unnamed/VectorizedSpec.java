package unnamed;

/** An animation spec over vectors of floats. */
public interface VectorizedSpec {
}
