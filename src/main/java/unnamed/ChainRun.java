/*
 * Groups ConstraintWidgets that share a position value along one orientation, merges groups
 * together and measures a group by solving its constraints in a LinearSystem. resolveAgainst
 * copies this run's widgets into every run in the list whose position equals this run's anchor,
 * and removes this run from the list when it has no widgets. measure loads the parent container
 * and each widget into the solver, minimizes, records each widget's solved edges as MeasureResult
 * objects and returns the container's span along the requested direction.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.Chain;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ChainRun
{
    public static int sNodeCount = 0;
    /**
     * A value of -1 means there is no target run. propagatePosition sets it to the target's
     * position.
     */
    public int anchor;
    public ArrayList widgets;
    /**
     * Replaced with a fresh list on every non-empty measure call.
     */
    public ArrayList measuredWidgets;
    /**
     * 0 is horizontal, 1 vertical and 2 both, as toString reports them.
     */
    public int orientation;
    public int position;
    
    public final void resolveAgainst(final ArrayList list) {
        final int size = this.widgets.size();
        // The size is taken before merging. Widgets are copied, not removed, so a non-empty run
        // keeps its widgets after merging.
        if (this.anchor != -1 && size > 0) {
            for (int i = 0; i < list.size(); ++i) {
                final ChainRun chainRun = (ChainRun)list.get(i);
                if (this.anchor == chainRun.position) {
                    this.propagatePosition(this.orientation, chainRun);
                }
            }
        }
        // Only an empty run is dropped from the list.
        if (size == 0) {
            list.remove(this);
        }
    }
    
    public final int measure(final LinearSystem system, final int direction) {
        final ArrayList widgets = this.widgets;
        final int size = widgets.size();
        if (size == 0) {
            return 0;
        }
        // The first widget's parent is cast to a container and used for the whole run.
        final ConstraintWidgetContainer container = (ConstraintWidgetContainer)((ConstraintWidget)widgets.get(0)).mParent;
        // Resetting first ensures only this container and this run's widgets feed the solve.
        system.reset();
        container.addToSolver(system, false);
        for (int i = 0; i < widgets.size(); ++i) {
            ((ConstraintWidget)widgets.get(i)).addToSolver(system, false);
        }
        // Chain constraints are applied only when the direction matches and the container has
        // chains in that direction.
        if (direction == 0 && container.mHorizontalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, widgets, 0);
        }
        if (direction == 1 && container.mVerticalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, widgets, 1);
        }
        // A failure in minimize is printed, and the edges are still read from whatever values the
        // solver holds.
        try {
            system.minimize();
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
        this.measuredWidgets = new ArrayList();
        for (int j = 0; j < widgets.size(); ++j) {
            final ConstraintWidget widget = (ConstraintWidget)widgets.get(j);
            final MeasureResult result = new MeasureResult();
            // A weak reference keeps the result from holding the widget alive.
            result.widget = new WeakReference<>(widget);
            result.left = system.getObjectVariableValue(widget.mLeft);
            result.top = system.getObjectVariableValue(widget.mTop);
            result.right = system.getObjectVariableValue(widget.mRight);
            result.bottom = system.getObjectVariableValue(widget.mBottom);
            result.baseline = system.getObjectVariableValue(widget.mBaseline);
            this.measuredWidgets.add(result);
        }
        int start;
        int end;
        // Any direction other than 0 is measured vertically. The container edges must be read
        // before reset clears the solver. Example: left 0 and right 320 return 320.
        if (direction == 0) {
            start = system.getObjectVariableValue(container.mLeft);
            end = system.getObjectVariableValue(container.mRight);
            system.reset();
        }
        else {
            start = system.getObjectVariableValue(container.mTop);
            end = system.getObjectVariableValue(container.mBottom);
            system.reset();
        }
        return end - start;
    }
    
    /**
     * Adds each widget to the target run unless it is already there, and stamps its horizontal
     * group (direction 0) or vertical group (any other direction) with the target's position.
     */
    public final void propagatePosition(final int direction, final ChainRun chainRun) {
        final int position = chainRun.position;
        final Iterator iterator = this.widgets.iterator();
        while (iterator.hasNext()) {
            final ConstraintWidget widget = (ConstraintWidget)iterator.next();
            final ArrayList widgets = chainRun.widgets;
            if (!widgets.contains(widget)) {
                widgets.add(widget);
            }
            if (direction == 0) {
                widget.horizontalGroup = position;
            }
            else {
                widget.verticalGroup = position;
            }
        }
        // The anchor now names the target, so a later resolveAgainst merges into the same run.
        this.anchor = position;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        final int orientation = this.orientation;
        String s;
        if (orientation == 0) {
            s = "Horizontal";
        }
        else if (orientation == 1) {
            s = "Vertical";
        }
        else if (orientation == 2) {
            s = "Both";
        }
        else {
            s = "Unknown";
        }
        String text = StringConcat.appendTail("] <", this.position, sb.append(s).append(" ["));
        final Iterator iterator = this.widgets.iterator();
        while (iterator.hasNext()) {
            text = StringConcat.builder(text, " ").append(((ConstraintWidget)iterator.next()).getDebugName()).toString();
        }
        return MathUtils.concat(text, " >");
    }
}
