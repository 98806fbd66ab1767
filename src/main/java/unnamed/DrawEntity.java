package unnamed;

/** An entity to draw with its renderer; drawn tells whether it was drawn. */
public final class DrawEntity {
    public final Renderer renderer;
    public boolean drawn;

    public DrawEntity(Renderer renderer) {
        this.renderer = renderer;
    }
}
