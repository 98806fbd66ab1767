/*
 * Mutable drawing state for a circular arc: a bounds rectangle, trim, rotation and angle values, a
 * stroke width, an alpha, a color palette with a selected entry, and two paints. Nothing here
 * draws; the fields are plain state for readers to use and change.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

public final class CircularProgressState {
    public final RectF arcBounds;
    public float startTrim;
    public float endTrim;
    public float rotation;
    public float startAngle;
    public float endAngle;
    public float sweepAngle;
    public float strokeWidth;
    public final Paint strokePaint;
    public int[] colors;
    public final Paint backgroundPaint;
    public int alpha;
    public float arrowScale;
    public int selectedIndex;
    public int currentColor;

    public CircularProgressState() {
        this.startAngle = 0.0F;
        this.endAngle = 0.0F;
        this.sweepAngle = 0.0F;
        this.strokeWidth = 5.0F;
        this.alpha = 255;
        this.arcBounds = new RectF();
        this.strokePaint = new Paint();
        // The stroke paint is anti-aliased, draws outlines only, and uses square line ends.
        this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        this.backgroundPaint = new Paint();
        // Color 0 is fully transparent, so the background paint draws nothing until it is given
        // another color.
        this.backgroundPaint.setColor(0);
        new Paint().setColor(0);
    }

    /**
     * colors must be non-null and index must lie inside it, or the lookup throws.
     */
    public final void setColorIndex(int index) {
        this.selectedIndex = index;
        this.currentColor = this.colors[index];
    }
}
