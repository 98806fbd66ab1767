package unnamed;

/** Draws a ripple state layer of the color, with the radius in dp (NaN for the covering radius). */
public interface StateLayerDrawer {
    void drawStateLayer(NodeDrawScope scope, float radius, long color);
}
