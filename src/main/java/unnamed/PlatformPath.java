package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** A DrawPath on the platform's Path; rect is scratch space for adding shapes. */
public final class PlatformPath implements DrawPath {
    public final Path path = new Path();
    public final RectF rect = new RectF();
    private final float[] radii = new float[8];

    public void reset() {
        path.reset();
    }

    public void addRoundRect(RoundedRect roundRect) {
        rect.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom);
        long[] corners = {roundRect.topLeftRadius, roundRect.topRightRadius, roundRect.bottomRightRadius, roundRect.bottomLeftRadius};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = CornerRadii.x(corners[i]);
            radii[2 * i + 1] = CornerRadii.y(corners[i]);
        }
        path.addRoundRect(rect, radii, Path.Direction.CCW);
    }

    /** Sets this path to first combined with second: 0 difference, 1 intersection, 2 union, 3 xor, 4 reverse difference. */
    public boolean op(PlatformPath first, PlatformPath second, int operation) {
        return path.op(first.path, second.path, Path.Op.values()[operation]);
    }
}
