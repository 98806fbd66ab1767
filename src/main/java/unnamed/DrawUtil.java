package unnamed;

import android.graphics.Paint;

/** Draws shapes on a content scope's canvas. */
public final class DrawUtil {
    private DrawUtil() {
    }

    /**
     * A rounded rectangle painted with brush. mask marks the arguments left to their defaults:
     * 2 the top-left (0, 0), 4 the size (the canvas from the top-left on), 32 the style (fill).
     * topLeft is packed floats, size packed floats.
     */
    public static void drawRoundRect(ContentScope scope, FillBrush brush, long topLeft, long size,
            long cornerRadius, DrawStyle style, int mask) {
        long canvasSize = scope.canvasScope.getSize();
        float left = (mask & 2) != 0 ? 0 : PackedOffset.x(topLeft);
        float top = (mask & 2) != 0 ? 0 : PackedOffset.y(topLeft);
        float width = (mask & 4) != 0 ? PackedSize.width(canvasSize) - left : PackedSize.width(size);
        float height = (mask & 4) != 0 ? PackedSize.height(canvasSize) - top : PackedSize.height(size);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(brush.color);
        if ((mask & 32) == 0 && style != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.strokeWidth);
        }
        scope.canvasScope.drawContext.getCanvas().canvas.drawRoundRect(left, top, left + width, top + height,
                CornerRadii.x(cornerRadius), CornerRadii.y(cornerRadius), paint);
    }
}
