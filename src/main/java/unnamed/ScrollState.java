/*
 * Holds a RecyclerView with start and end scroll coordinates.
 */
package unnamed;

public final class ScrollState {
    public androidx.recyclerview.widget.RecyclerView ownerRecyclerView;

    public int startX;
    public int startY;
    public int endX;
    public int endY;
}
