package unnamed;

/** Drawing properties of a layer that PropertyLambda sets; update() applies them. */
public class GraphicsState {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public int color;
    public boolean colorChanged;
    /** How many times the properties were applied. */
    public int updates;

    public void update() {
        updates++;
        colorChanged = false;
    }
}
