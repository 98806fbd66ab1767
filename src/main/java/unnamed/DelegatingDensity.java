/*
 * Implements DensityProvider by forwarding density and font scale to a mutable delegate. The
 * delegate must be assigned before either getter is called, or the getter throws
 * NullPointerException.
 */
package unnamed;

public final class DelegatingDensity
        implements DensityProvider {
    public boolean changed;
    public SizeHolder sizeHolder;
    public long timestampA;
    public float minWidth;
    public float maxWidth;
    public float minHeight;
    public float maxHeight;
    public float ratio;
    public long startTime;
    public long timestampB;

    /**
     * Public and never assigned by this class, so whoever creates the object must set it.
     */
    public DensityProvider delegate;

    @Override
    public final float getDensity() {
        return delegate.getDensity();
    }

    @Override
    public final float getFontScale() {
        return delegate.getFontScale();
    }
}
