/*
 * Immutable set of four float paddings for start, top, end and bottom, with equality, hash and
 * text form covering all four fields.
 */
package unnamed;

public final class PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        // Null, and any object of another type, compares unequal.
        if (!(other instanceof PaddingValues)) {
            return false;
        }
        PaddingValues otherValues = (PaddingValues) other;
        // Each field is compared through FloatValue.areEqual rather than with ==, in the order
        // start, top, end, bottom.
        return FloatValue.areEqual(this.start, otherValues.start) &&
                FloatValue.areEqual(this.top, otherValues.top) &&
                FloatValue.areEqual(this.end, otherValues.end) &&
                FloatValue.areEqual(this.bottom, otherValues.bottom);
    }

    @Override
    public final int hashCode() {
        // Folds start, top and end through combineFloatHash with factor 31, then adds bottom's
        // hash last.
        return Float.hashCode(this.bottom) +
                SharedUtils.combineFloatHash(this.end,
                        SharedUtils.combineFloatHash(this.top,
                                Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "PaddingValues(start=" + FloatValue.format(this.start) + ", top=" +
                FloatValue.format(this.top) + ", end=" +
                FloatValue.format(this.end) + ", bottom=" +
                FloatValue.format(this.bottom) + ")";
    }
}
