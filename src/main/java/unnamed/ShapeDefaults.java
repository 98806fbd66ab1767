package unnamed;

/** The shape a layer clips to unless given another: its full rectangle. */
public final class ShapeDefaults {
    public static final ClipShape DEFAULT_SHAPE =
            (size, layoutDirection, density) -> new RectOutline(new FloatRect(0.0F, 0.0F, PackedSize.width(size), PackedSize.height(size)));

    private ShapeDefaults() {
    }
}
