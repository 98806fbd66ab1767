package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * The coordinates of a laid-out node: its measured size (width in the high 32 bits, height in
 * the low) and its position in its parent coordinator (x high, y low, in pixels).
 */
public abstract class ModifierNodeCoordinates implements LayoutCoordinates {
    public long measuredSize;
    public long position;

    public abstract LayoutNodeCoordinator getParentCoordinator();
}
