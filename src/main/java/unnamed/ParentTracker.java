/*
 * Records two inputs for bring-into-view handling: u reads the ancestor BringIntoViewParent from
 * the modifier-local scope into parent, and f saves the LayoutCoordinates passed in at placement.
 * defaultParent is stored as given and never replaced here.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class ParentTracker implements ModifierLocalConsumer, OnPlacedModifier {

    public final BringIntoViewParent defaultParent;
    public BringIntoViewParent parent;
    public LayoutCoordinates coordinates;

    public ParentTracker(BringIntoViewParent defaultParent) {
        Intrinsics.checkNotNullParameter(defaultParent, "defaultParent");
        this.defaultParent = defaultParent;
    }

    @Override
    public void u(ModifierLocalReadScope scope) {
        this.parent = (BringIntoViewParent) scope.c(BringIntoViewParentLocal.a);
    }

    @Override
    public void f(LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        this.coordinates = coordinates;
    }
}
