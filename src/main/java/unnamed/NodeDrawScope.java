package unnamed;

/** The draw scope of a node: its canvas scope and the screen density for dp conversions. */
public final class NodeDrawScope {
    public final CanvasScope canvasScope;
    public final float density;

    public NodeDrawScope(CanvasScope canvasScope, float density) {
        this.canvasScope = canvasScope;
        this.density = density;
    }

    public float toPx(float dp) {
        return dp * density;
    }
}
