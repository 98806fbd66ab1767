/*
 * Holds one control point as an immutable value with value-based equality, hashing and a readable
 * text form. It extends VectorPathNode and passes 1 to its constructor.
 */
package unnamed;

public final class ReflectiveQuadTo extends VectorPathNode {

    public final float controlX;
    public final float controlY;

    public ReflectiveQuadTo(float controlX, float controlY) {
        super(1);
        this.controlX = controlX;
        this.controlY = controlY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReflectiveQuadTo)) {
            return false;
        }
        ReflectiveQuadTo other = (ReflectiveQuadTo) o;
        // Float.equals compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with Float.hashCode.
        if (!Float.valueOf(this.controlX).equals(other.controlX)) {
            return false;
        }
        if (!Float.valueOf(this.controlY).equals(other.controlY)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two coordinates as 31 * hash(x) + hash(y), so swapping x and y usually
        // gives a different hash.
        int i = Float.hashCode(this.controlX) * 31;
        return Float.hashCode(this.controlY) + i;
    }

    @Override
    public final String toString() {
        return Formatter.appendTail(new StringBuilder("ReflectiveQuadTo(x=").append(this.controlX).append(", y="), this.controlY, ')');
    }
}
