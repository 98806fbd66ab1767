/*
 * A one-argument function that, when invoked, places one measured child centred in a width by
 * height box and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Places one child centred in a layout of the given size (FixedSizeModifier). */
public final class PlacementBlock extends LambdaBase implements Function1 {
    public final int width;
    public final PlacedItem placeable;
    public final int height;

    public PlacementBlock(int width, PlacedItem placeable, int height) {
        super(1);
        this.width = width;
        this.placeable = placeable;
        this.height = height;
    }

    @Override
    public Object invoke(Object scope) {
        // Integer halving of the spare space: a 10-wide child in a 25-wide box lands at x 7, and a
        // child larger than the box gets a negative offset.
        PlacementScope.place(placeable, (width - placeable.width) / 2, (height - placeable.height) / 2, 0.0F);
        return Unit.INSTANCE;
    }
}
