package unnamed;

/**
 * A text style of packed values (colour, font size, letter spacing); 0 means unspecified, so the
 * style with every value unspecified is the empty style.
 */
public final class TextStyles {
    public final long color;
    public final long fontSize;
    public final long letterSpacing;

    private TextStyles(long color, long fontSize, long letterSpacing) {
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
    }

    /** Bits 0-2 of defaultsMask leave colour, font size and letter spacing unspecified. */
    public static TextStyles create(int defaultsMask, long color, long fontSize, long letterSpacing) {
        return new TextStyles((defaultsMask & 1) != 0 ? 0L : color, (defaultsMask & 2) != 0 ? 0L : fontSize,
                (defaultsMask & 4) != 0 ? 0L : letterSpacing);
    }
}
