/*
 * Builds a path from straight segments while tracking a pen position and a heading in degrees, and
 * records line and turning-arc operations in a separate list. lineTo adds the segment, lets
 * rotateTo insert an arc when the heading changes, then moves the pen. applyTo replays only the
 * segments, not the operations, onto an Android Path through a matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class VectorPathBuilder {

    public final ArrayList segments = new ArrayList();
    public final ArrayList operations = new ArrayList();
    public float endAngle;
    public float heading;
    public float initialX;
    public float penX;
    public float penY;


    public VectorPathBuilder() {
        reset(0, 270, 0);
    }

    /**
     * f sets both initialX and the pen's y, and the pen's x resets to 0. endAngle is the start
     * plus the sweep modulo 360: 270 and 180 give 90.
     */
    public final void reset(float f, float f2, float f3) {
        this.initialX = f;
        this.penX = 0.0f;
        this.penY = f;
        this.heading = f2;
        this.endAngle = (f2 + f3) % 360.0f;
        this.segments.clear();
        this.operations.clear();
    }

    public final void lineTo(float f, float f2) {
        LineSegment lineSegment = new LineSegment();
        lineSegment.x = f;
        lineSegment.y = f2;
        this.segments.add(lineSegment);
        LineOperation lineOperation = new LineOperation(lineSegment, this.penX, this.penY);
        // The target heading is the line's angle plus 270, and any arc is added to operations
        // before the line.
        rotateTo(lineOperation.getAngle() + 270.0f);
        this.operations.add(lineOperation);
        // Set again here because rotateTo leaves heading unchanged when it skips a turn over 180
        // degrees.
        this.heading = lineOperation.getAngle() + 270.0f;
        this.penX = f;
        this.penY = f2;
    }

    public final void rotateTo(float f) {
        float f2 = this.heading;
        if (f2 != f) {
            float f3 = 360.0f;
            // The turn is normalised by adding 360 before the modulo. From heading 270, target 0
            // gives 90 and adds a 90-degree arc, while target 180 gives 270 and is skipped.
            float f4 = ((f - f2) + f3) % f3;
            if (f4 > 180.0f) {
                return;
            }
            // The arc starts and ends at the pen point. Only its start angle and sweep carry the
            // turn.
            ArcSegment arcSegment = new ArcSegment(this.penX, this.penY, this.penX, this.penY);
            arcSegment.startAngle = this.heading;
            arcSegment.sweepAngle = f4;
            this.operations.add(new ArcOperation(arcSegment));
            this.heading = f;
        }
    }

    public final void applyTo(Matrix matrix, Path path) {
        ArrayList arrayList = this.segments;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PathSegment) arrayList.get(i)).apply(matrix, path);
        }
    }
}
