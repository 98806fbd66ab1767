package unnamed;

/** Something to release when its owner's lifecycle is destroyed. */
public interface Disposable {
    void dispose();
}
