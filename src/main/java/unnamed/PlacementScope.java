package unnamed;

/** Where a layout places its measured children. */
public class PlacementScope {
    /** Places the child at (x, y) in its parent, drawn in zIndex order. */
    public static void place(PlacedItem placeable, int x, int y, float zIndex) {
        placeable.x = x;
        placeable.y = y;
        placeable.zIndex = zIndex;
    }
}
