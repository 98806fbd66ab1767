/*
 * Layout-coordinate helpers that climb the coordinator parent chain. They then ask the root or the
 * parent for bounds and positions through localBoundingBoxOf and localToRoot.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public abstract class CoordinateUtils {
    /**
     * With a parent, the parent computes this node's box. A node with no parent gets a box at the
     * origin sized from measuredSize, with width in the high 32 bits and height in the low 32. A
     * packed width of 200 and height of 100 give (0, 0, 200, 100).
     */
    public static final FloatRect boundingBox(ModifierNodeCoordinates lg) {
        KtChecks.checkParam(lg, "<this>");
        LayoutNodeCoordinator parentCoordinator = lg.getParentCoordinator();
        if (parentCoordinator != null) {
            return parentCoordinator.localBoundingBoxOf(lg, true);
        }
        long j = lg.measuredSize;
        return new FloatRect(0.0f, 0.0f, (int) (j >> 32), (int) (j & 4294967295L));
    }

    public static final FloatRect boundsInRoot(LayoutNodeCoordinator lg) {
        KtChecks.checkParam(lg, "<this>");
        return ((LayoutNodeCoordinator) findRoot(lg)).localBoundingBoxOf(lg, true);
    }

    /**
     * Climbs parents to the topmost coordinator, then follows its wrapped chain down to the
     * innermost one. A top that is not a LayoutNodeCoordinator is returned as it is.
     */
    public static final LayoutCoordinates findRoot(LayoutCoordinates lg) {
        KtChecks.checkParam(lg, "<this>");
        LayoutCoordinates layoutCoordinates = lg;
        for (LayoutNodeCoordinator parent = ((LayoutNodeCoordinator) lg).getParentCoordinator(); parent != null; parent = parent.getParentCoordinator()) {
            layoutCoordinates = parent;
        }
        LayoutNodeCoordinator nodeCoordinator = layoutCoordinates instanceof LayoutNodeCoordinator ? (LayoutNodeCoordinator) layoutCoordinates : null;
        if (nodeCoordinator == null) {
            return layoutCoordinates;
        }
        LayoutNodeCoordinator wrapped = nodeCoordinator.wrapped;
        LayoutNodeCoordinator nodeCoordinator2 = nodeCoordinator;
        while (wrapped != null) {
            nodeCoordinator2 = wrapped;
            wrapped = wrapped.wrapped;
        }
        return nodeCoordinator2;
    }

    public static final long positionInRoot(LayoutCoordinates layoutCoordinates) {
        KtChecks.checkParam(layoutCoordinates, "<this>");
        int marker = PackedOffset.MARKER;
        long zero = PackedOffset.ZERO;
        return ((LayoutNodeCoordinator) layoutCoordinates).localToRoot(zero);
    }
}
