package unnamed;

import android.graphics.Path;

/** A straight line to (x, y). */
public final class LineSegment extends PathSegment {
    public float x;
    public float y;

    @Override
    public void addTo(Path path) {
        path.lineTo(x, y);
    }
}
