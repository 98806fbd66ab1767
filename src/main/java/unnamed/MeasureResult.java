package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.lang.ref.WeakReference;

/** The measured place of one widget of a ChainRun. */
public final class MeasureResult {
    public WeakReference<ConstraintWidget> widget;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int baseline;
}
