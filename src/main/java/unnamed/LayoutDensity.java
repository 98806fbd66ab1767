/*
 * Supplies density and font scale for measuring by reading both from the layout node's o0 value on
 * every call. It also builds LayoutResult objects that carry this object as their density source.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function1;

public final class LayoutDensity
        implements DensityProvider {
    public final LayoutNode node;

    public LayoutDensity(LayoutNode layoutNode) {
        this.node = layoutNode;
    }

    public static LayoutResult newMeasureScope(LayoutDensity object, int n, int n2, Function1 function1) {
        // The getClass call throws NullPointerException for a null argument before anything is
        // built.
        object.getClass();
        return new LayoutResult(n, n2, LayoutDefaults.EMPTY, object, function1);
    }

    @Override
    public final float getDensity() {
        return this.node.o0.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.node.o0.getFontScale();
    }
}
