package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** An arc of the oval in (left, top, right, bottom), from startAngle over sweepAngle degrees. */
public final class ArcSegment extends PathSegment {
    public final RectF oval;
    public float startAngle;
    public float sweepAngle;

    public ArcSegment(float left, float top, float right, float bottom) {
        this.oval = new RectF(left, top, right, bottom);
    }

    @Override
    public void addTo(Path path) {
        path.arcTo(oval, startAngle, sweepAngle, false);
    }
}
