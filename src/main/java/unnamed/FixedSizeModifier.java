/*
 * A layout modifier that makes its content at least the size packed into constraints. It measures
 * the child with the incoming constraints, then sets each dimension to the larger of the child's
 * size and the stored size converted to pixels. Equality and hashing depend only on the packed
 * long.
 */
package unnamed;

public final class FixedSizeModifier implements MeasuringModifier {

    public final long constraints;

    public FixedSizeModifier(long constraints) {
        this.constraints = constraints;
    }

    @Override
    public final boolean equals(Object other) {
        FixedSizeModifier fixedSizeModifier;
        // Any other type, including null, makes equals return false.
        if(other instanceof FixedSizeModifier) {
            fixedSizeModifier = (FixedSizeModifier) other;
        }
        else {
            fixedSizeModifier = null;
        }
        if(fixedSizeModifier == null) {
            return false;
        }
        long otherConstraints = fixedSizeModifier.constraints;
        int token = PackedSize.INIT_TOKEN;
        return constraints == otherConstraints;
    }

    @Override
    public final int hashCode() {
        long value = constraints;
        int token = PackedSize.INIT_TOKEN;
        return Long.hashCode(value);
    }

    @Override
    public final MeasureOutcome measure(final LayoutDensity measureScope, final MeasureTarget measurable, long measureConstraints) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$measure");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        PlacedItem placeable = measurable.measure(measureConstraints);
        long size = constraints;
        // Example: if the child measures 40 px wide and the stored width converts to 48 px, the
        // width is 48. A 60 px child stays at 60.
        int width = Math.max(placeable.width, measureScope.toPixels(PackedSize.width(size)));
        int height = Math.max(placeable.height, measureScope.toPixels(PackedSize.height(size)));
        // The placement block receives the final width and height together with the child's
        // placeable.
        return LayoutDensity.newMeasureScope(measureScope, width, height, new PlacementBlock(width, placeable, height));
    }
}
