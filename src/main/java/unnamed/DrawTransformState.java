package unnamed;

/** The transform of a draw context; it acts on the canvas of drawContext. */
public final class DrawTransformState {
    public final Object drawContext;

    public DrawTransformState(DrawContextState drawContext) {
        this.drawContext = drawContext;
    }
}
