package unnamed;

/** A shape that gives its outline for a size (packed), layout direction and density. */
public interface ClipShape {
    ShapeOutline createOutline(long size, LayoutDir layoutDirection, DensityProvider density);
}
