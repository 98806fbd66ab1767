package unnamed;

/** Colors packed in a long with the ARGB value in the high 32 bits. */
public final class Colors {
    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    /** The same from an ARGB value written as a long literal (0xFF000000L). */
    public static long fromArgb(long argb) {
        return fromArgb((int) argb);
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** The same color with the alpha, from 0 to 1, replaced. */
    public static long copyWithAlpha(long color, float alpha) {
        int alphaByte = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return fromArgb((toArgb(color) & 0x00FFFFFF) | (alphaByte << 24));
    }
}
