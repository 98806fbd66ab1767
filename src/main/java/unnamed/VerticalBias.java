/*
 * Wraps one float; equals uses Float.compare, so 0.0f and -0.0f differ and NaN equals NaN, which
 * matches what Float.hashCode returns.
 */
package unnamed;

/** A vertical bias from -1 (top) to 1 (bottom). */
public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalBias && Float.compare(bias, ((VerticalBias) other).bias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }
}
