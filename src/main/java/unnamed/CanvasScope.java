package unnamed;

/** A drawing scope over one draw context. */
public final class CanvasScope {
    public final DrawContextState drawContext;

    public CanvasScope(DrawContextState drawContext) {
        this.drawContext = drawContext;
    }

    public long getSize() {
        return drawContext.getSize();
    }
}
