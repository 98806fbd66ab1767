package unnamed;

public final class RippleMath {
    /**
     * Half the diagonal of the size, so the circle covers the bounds from the centre; a bounded
     * ripple reaches 10 dp further.
     */
    public static float getRippleEndRadius(NodeDrawScope scope, boolean bounded, long size) {
        float radius = (float) Math.hypot(PackedSize.width(size), PackedSize.height(size)) / 2.0F;
        return bounded ? radius + scope.toPx(10.0F) : radius;
    }
}
