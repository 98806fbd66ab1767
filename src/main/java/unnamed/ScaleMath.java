package unnamed;

/** Scale factors for fitting a source size into a destination size. */
public final class ScaleMath {
    private ScaleMath() {
    }

    /** scale 0 fills (the larger factor), any other value fits (the smaller factor). */
    public static double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scale) {
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        return scale == 0 ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }
}
