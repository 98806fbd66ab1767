package unnamed;

/**
 * Hands out the float animation spec used for one dimension of an animated vector.
 */
public interface SpecProvider {

    FloatSpec get(int index);
}
