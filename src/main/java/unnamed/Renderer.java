package unnamed;

/** Renders a draw entity: it may not be ready yet; flush draws what it holds. */
public interface Renderer {
    boolean isReady();

    void flush();
}
