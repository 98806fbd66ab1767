/*
 * Immutable float bias value with equality, hashing and a readable form that all depend only on
 * bias.
 */
package unnamed;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias that = (HorizontalBias) other;
        // Boxed Float equality compares bit patterns, so NaN equals NaN and 0.0f differs from
        // -0.0f, which matches Float.hashCode below.
        if (!Float.valueOf(bias).equals(that.bias)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        // The text is the "Horizontal(bias=" prefix followed by the appended bias and a closing
        // parenthesis.
        return Formatter.appendTail(new StringBuilder("Horizontal(bias="), bias, ')');
    }
}
