/*
 * Adapts a RecyclerView layout manager to one layout axis so that callers can read a child's
 * start, end and size, and the parent's space, padding and measure mode, without branching on
 * orientation. Each method switches on the axis fixed at construction and forwards to the
 * width-side or height-side call of the layout manager. The margin-aware reads cast the child's
 * layout params. The transform-aware reads write into a rect inherited from the base class.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Measures children along the horizontal axis (axis 0) or the vertical axis (any other value).
public final class AxisHelper extends LayoutAxisHelper {
    /**
     * 0 selects left, right, width and the horizontal offset; every other value selects top,
     * bottom, height and the vertical offset.
     */
    public final int axis;

    public AxisHelper(RecyclerView.LayoutManager layoutManager, int axis) {
        super(layoutManager);
        this.axis = axis;
    }

    /**
     * The end includes the trailing margin, so a child decorated to right 300 with rightMargin 8
     * yields 308.
     */
    @Override
    public final int getEnd(View child) {
        switch (axis) {
            case 0:
                // Throws ClassCastException if the child's params are not RecyclerView.LayoutParams; the
                // same holds for every margin read below.
                return layoutManager.getDecoratedRight(child) + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            default:
                return layoutManager.getDecoratedBottom(child) + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
        }
    }

    /**
     * The size spans the decorated measurement plus both margins along the axis: a width of 100
     * with margins 8 and 4 gives 112.
     */
    @Override
    public final int getDecoratedMeasurement(View child) {
        switch (axis) {
            case 0: {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                return layoutManager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            }
            default: {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                return layoutManager.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            }
        }
    }

    /**
     * Measures across the axis instead: on axis 0 it returns height plus top and bottom margins.
     */
    @Override
    public final int getDecoratedMeasurementInOther(View child) {
        switch (axis) {
            case 0: {
                RecyclerView.LayoutParams lp2 = (RecyclerView.LayoutParams) child.getLayoutParams();
                return layoutManager.getDecoratedMeasuredHeight(child) + lp2.topMargin + lp2.bottomMargin;
            }
            default: {
                RecyclerView.LayoutParams lp2 = (RecyclerView.LayoutParams) child.getLayoutParams();
                return layoutManager.getDecoratedMeasuredWidth(child) + lp2.leftMargin + lp2.rightMargin;
            }
        }
    }

    /**
     * The start is pulled back by the leading margin, so decorated left 40 with leftMargin 8
     * yields 32.
     */
    @Override
    public final int getStart(View child) {
        switch (axis) {
            case 0:
                return layoutManager.getDecoratedLeft(child) - ((RecyclerView.LayoutParams) child.getLayoutParams()).leftMargin;
            default:
                return layoutManager.getDecoratedTop(child) - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
        }
    }

    /**
     * Returns the full parent size, with padding included.
     */
    @Override
    public final int getTotalSpace() {
        switch (axis) {
            case 0:
                return layoutManager.getWidth();
            default:
                return layoutManager.getHeight();
        }
    }

    /**
     * The end position of usable space: a width of 1080 with right padding 16 gives 1064.
     */
    @Override
    public final int getEndAfterPadding() {
        switch (axis) {
            case 0:
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            default:
                return layoutManager.getHeight() - layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getEndPadding() {
        switch (axis) {
            case 0:
                return layoutManager.getPaddingRight();
            default:
                return layoutManager.getPaddingBottom();
        }
    }

    /**
     * Returns the MeasureSpec mode of the layout manager for this axis; getOtherMode returns the
     * cross-axis mode.
     */
    @Override
    public final int getMode() {
        switch (axis) {
            case 0:
                return layoutManager.getWidthMode();
            default:
                return layoutManager.getHeightMode();
        }
    }

    @Override
    public final int getOtherMode() {
        switch (axis) {
            case 0:
                return layoutManager.getHeightMode();
            default:
                return layoutManager.getWidthMode();
        }
    }

    @Override
    public final int getStartPadding() {
        switch (axis) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                return layoutManager.getPaddingTop();
        }
    }

    /**
     * Usable space between both paddings: 1080 minus left 16 and right 16 gives 1048.
     */
    @Override
    public final int getSpaceWithPadding() {
        switch (axis) {
            case 0:
                return (layoutManager.getWidth() - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight();
            default:
                return (layoutManager.getHeight() - layoutManager.getPaddingTop()) - layoutManager.getPaddingBottom();
        }
    }

    /**
     * Reads the child's bounding box after its view transform, with decor insets included, rather
     * than its plain layout position.
     */
    @Override
    public final int getDecoratedEnd(View child) {
        switch (axis) {
            case 0: {
                // The shared rect is overwritten on every call, so only the edge read right after
                // this line is meaningful.
                Rect rect = this.rect;
                layoutManager.getTransformedBoundingBox(child, true, rect);
                return rect.right;
            }
            default: {
                Rect rect = this.rect;
                layoutManager.getTransformedBoundingBox(child, true, rect);
                return rect.bottom;
            }
        }
    }

    @Override
    public final int getDecoratedStart(View child) {
        switch (axis) {
            case 0: {
                Rect rect = this.rect;
                layoutManager.getTransformedBoundingBox(child, true, rect);
                return rect.left;
            }
            default: {
                Rect rect = this.rect;
                layoutManager.getTransformedBoundingBox(child, true, rect);
                return rect.top;
            }
        }
    }

    /**
     * Moves every child by the given distance along this axis only.
     */
    @Override
    public final void offsetChildren(int distance) {
        switch (axis) {
            case 0:
                layoutManager.offsetChildrenHorizontal(distance);
                break;
            default:
                layoutManager.offsetChildrenVertical(distance);
                break;
        }
    }
}
