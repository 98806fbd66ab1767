package unnamed;

/** A draw scope that can draw the content it wraps. */
public interface DrawContentScope {
    void drawContent();
}
