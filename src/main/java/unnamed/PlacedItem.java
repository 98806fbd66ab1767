package unnamed;

/** A measured child of a layout: its size, and where its parent placed it. */
public class PlacedItem {
    public final int width;
    public final int height;
    public int x;
    public int y;
    public float zIndex;

    public PlacedItem(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
