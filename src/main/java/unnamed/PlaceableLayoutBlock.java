package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Layout block that places the placeable at position plus offset, per axis, with zero z-index.
 */
public final class PlaceableLayoutBlock extends no2 implements Function1 {

    public final vs3 placeable;
    public final long position;
    public final long offset;

    public PlaceableLayoutBlock(vs3 placeable, long position, long offset) {
        super(1);
        this.placeable = placeable;
        this.position = position;
        this.offset = offset;
    }

    @Override 
    public final Object invoke(Object obj) {
        vi2.I((us3) obj, "$this$layout");
        int offsetConstant = qh2.c;
        // For example, position (10, 20) plus offset (3, -4) places at (13, 16). The int cast of
        // the low half keeps a negative y.
        long position = this.position;
        long offset = this.offset;
        // Both values pack x in the high 32 bits and y in the low 32 bits
        us3.a(this.placeable, ((int) (position >> 32)) + (int) (offset >> 32), ((int) (position & 4294967295L)) + (int) (offset & 4294967295L), 0.0f);
        return Unit.INSTANCE;
    }
}
