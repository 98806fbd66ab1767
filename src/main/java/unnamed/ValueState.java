package unnamed;

/** A value that composition readers get. */
public interface ValueState {
    Object getValue();
}
