package unnamed;

/** CEA-608 caption values that CueBuilder reads. */
public final class CaptionDecoder {
    /** Text colours of the CEA-608 styles 0 to 6: white, green, blue, cyan, red, yellow, magenta. */
    public static final int[] STYLE_COLORS = {-1, -16711936, -16776961, -16711681, -65536, -256, -65281};

    private CaptionDecoder() {
    }
}
