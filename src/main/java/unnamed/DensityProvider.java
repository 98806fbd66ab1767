package unnamed;

/** Screen density and font scale, for turning dp and sp into pixels. */
public interface DensityProvider {
    float getDensity();

    float getFontScale();

    /** A dp length in whole pixels. */
    default int toPixels(float dp) {
        return Math.round(dp * getDensity());
    }
}
