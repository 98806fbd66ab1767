package unnamed;

/** Moves and insets what a draw context draws (see WrappedTarget.resize and translate). */
public interface CanvasTransform {
}
