package unnamed;

/** The state layer of a ripple: bounded or not, with its alpha, which starts at 0. */
public final class RippleStateLayer {
    public final boolean bounded;
    public final RippleAlphaState rippleAlpha;
    public final Object alphaAnimatable = new AnimatedFloat(0.0F);

    public RippleStateLayer(boolean bounded, RippleAlphaState rippleAlpha) {
        this.bounded = bounded;
        this.rippleAlpha = rippleAlpha;
    }
}
