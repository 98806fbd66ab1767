package unnamed;

/** A solid colour (ARGB) to paint with. */
public final class FillBrush {
    public final int color;

    public FillBrush(int color) {
        this.color = color;
    }
}
