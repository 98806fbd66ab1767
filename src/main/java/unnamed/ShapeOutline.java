package unnamed;

/** The outline of a shape at a given size: a rectangle (RectOutline) or a rounded one (RoundedOutline). */
public abstract class ShapeOutline {
    /** True when (x, y) lies inside the corner ellipse of radius (packed) centred at (centerX, centerY). */
    public static boolean isInsideCorner(float x, float y, long radius, float centerX, float centerY) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = CornerRadii.x(radius);
        float radiusY = CornerRadii.y(radius);
        return (dx * dx) / (radiusX * radiusX) + (dy * dy) / (radiusY * radiusY) <= 1.0F;
    }
}
