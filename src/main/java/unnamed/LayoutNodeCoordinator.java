package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * The coordinator of one layout node: it sits in its parent coordinator and wraps the
 * coordinator of its node's inner content (wrapped, null for the innermost).
 */
public class LayoutNodeCoordinator extends ModifierNodeCoordinates {
    public androidx.compose.ui.node.LayoutNode layoutNode;
    public LayoutNodeCoordinator parent;
    public LayoutNodeCoordinator wrapped;

    @Override
    public LayoutNodeCoordinator getParentCoordinator() {
        return parent;
    }

    /** An offset (packed floats) in this coordinator, as it is in the root's. */
    public long localToRoot(long offset) {
        float x = PackedOffset.x(offset);
        float y = PackedOffset.y(offset);
        for (ModifierNodeCoordinates c = this; c != null; c = c.getParentCoordinator()) {
            x += (int) (c.position >> 32);
            y += (int) c.position;
        }
        return KtChecks.packOffset(x, y);
    }

    /**
     * The bounds of coordinates, which lie inside this coordinator, in this coordinator's space;
     * clipBounds cuts them to this coordinator's size.
     */
    public FloatRect localBoundingBoxOf(LayoutCoordinates coordinates, boolean clipBounds) {
        ModifierNodeCoordinates inner = (ModifierNodeCoordinates) coordinates;
        float left = 0;
        float top = 0;
        for (ModifierNodeCoordinates c = inner; c != null && c != this; c = c.getParentCoordinator()) {
            left += (int) (c.position >> 32);
            top += (int) c.position;
        }
        float right = left + (int) (inner.measuredSize >> 32);
        float bottom = top + (int) inner.measuredSize;
        if (clipBounds) {
            float width = (int) (measuredSize >> 32);
            float height = (int) measuredSize;
            left = Math.max(0, Math.min(left, width));
            right = Math.max(0, Math.min(right, width));
            top = Math.max(0, Math.min(top, height));
            bottom = Math.max(0, Math.min(bottom, height));
        }
        return new FloatRect(left, top, right, bottom);
    }
}
