/*
 * Forwards drawing calls to the wrapped Android Canvas, so save, restore, translate and clip calls
 * change that canvas's own state stack.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** The canvas a draw scope draws on, over an Android Canvas. Clip op 0 is difference, 1 intersect. */
public final class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        // Op 0 removes the rectangle from the clip through clipOutRect; every other value
        // intersects it.
        if (clipOp == 0) {
            canvas.clipOutRect(left, top, right, bottom);
        } else {
            canvas.clipRect(left, top, right, bottom);
        }
    }

    public void clipPath(DrawPath path) {
        // The path must be a PlatformPath; any other DrawPath fails this cast with
        // ClassCastException.
        canvas.clipPath(((PlatformPath) path).path);
    }

    public void drawCircle(float centerX, float centerY, float radius, Paint paint) {
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
