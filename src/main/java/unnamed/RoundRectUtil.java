package unnamed;

/** Tests on rounded rectangles. */
public final class RoundRectUtil {
    private RoundRectUtil() {
    }

    /** True when all four corners have one circular radius. */
    public static boolean isSimple(RoundedRect rect) {
        long radius = rect.topLeftRadius;
        return CornerRadii.x(radius) == CornerRadii.y(radius) && rect.topRightRadius == radius
                && rect.bottomRightRadius == radius && rect.bottomLeftRadius == radius;
    }
}
