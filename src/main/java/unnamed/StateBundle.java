package unnamed;

/** A state object that can be stored and restored. */
public interface StateBundle {
}
