package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** One segment of a VectorPathBuilder path, added to a Path in the builder's own coordinates. */
public abstract class PathSegment {
    public final Matrix inverse = new Matrix();

    /** Adds this segment to path, whose coordinates are those of the builder moved by transform. */
    public final void apply(Matrix transform, Path path) {
        transform.invert(inverse);
        path.transform(inverse);
        addTo(path);
        path.transform(transform);
    }

    public abstract void addTo(Path path);
}
