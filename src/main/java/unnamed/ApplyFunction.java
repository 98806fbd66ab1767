package unnamed;

/** Maps one value to another. */
public interface ApplyFunction {
    Object apply(Object value);
}
