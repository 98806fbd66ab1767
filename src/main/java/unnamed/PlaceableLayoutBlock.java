/*
 * Layout lambda that places one item at the sum of a base position and an offset, then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableLayoutBlock extends LambdaBase implements Function1 {

    public final PlacedItem placeable;
    public final long position;
    public final long offset;

    public PlaceableLayoutBlock(PlacedItem placeable, long position, long offset) {
        super(1);
        this.placeable = placeable;
        this.position = position;
        this.offset = offset;
    }

    @Override 
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PlacementScope) obj, "$this$layout");
        int offsetConstant = PackedOffset.MARKER;
        // For example, position (10, 20) plus offset (5, -3) places the item at (15, 17). Casting
        // the low half to int keeps a negative y.
        long position = this.position;
        long offset = this.offset;
        // Both values pack x in the high 32 bits and y in the low 32 bits
        PlacementScope.place(this.placeable, ((int) (position >> 32)) + (int) (offset >> 32), ((int) (position & 4294967295L)) + (int) (offset & 4294967295L), 0.0f);
        return Unit.INSTANCE;
    }
}
