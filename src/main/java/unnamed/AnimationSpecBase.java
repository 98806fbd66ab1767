package unnamed;

/** An animation spec, turned into a vectorized spec for the values a converter gives. */
public interface AnimationSpecBase {
    VectorizedSpec vectorConverter(ValueConverter converter);
}
