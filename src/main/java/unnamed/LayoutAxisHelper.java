/*
 * Subclasses answer these questions for one scroll axis: where decorated children start and end,
 * how much space and padding the layout manager has, and its measure modes. They also shift
 * children by a distance. Every answer is based on the shared layoutManager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Reads child positions and sizes of a layout manager along one axis; AxisHelper picks the axis. */
public abstract class LayoutAxisHelper {
    public final RecyclerView.LayoutManager layoutManager;
    /** Scratch rectangle for bounding-box reads. */
    public final Rect rect = new Rect();

    /**
     * The field is final, so a helper stays tied to the one manager it was built with.
     */
    public LayoutAxisHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getEnd(View child);

    public abstract int getDecoratedMeasurement(View child);

    public abstract int getDecoratedMeasurementInOther(View child);

    public abstract int getStart(View child);

    public abstract int getTotalSpace();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getOtherMode();

    public abstract int getStartPadding();

    public abstract int getSpaceWithPadding();

    public abstract int getDecoratedEnd(View child);

    public abstract int getDecoratedStart(View child);

    public abstract void offsetChildren(int distance);
}
