package unnamed;

/** An animated value of one or more float dimensions. */
public abstract class VectorValue {
}
