package unnamed;

import android.graphics.Paint;

public final class CoreUtils {
    /**
     * Fills a circle of the color on the scope's canvas. Bit 4 of defaults places it at the centre
     * of the scope's size; otherwise center holds its PackedSize-packed position.
     */
    public static void drawCircle(NodeDrawScope scope, long color, float radius, long center, int defaults) {
        DrawContextState drawContext = scope.canvasScope.drawContext;
        long position = (defaults & 4) != 0
                ? PackedSize.pack(PackedSize.width(drawContext.getSize()) / 2.0F, PackedSize.height(drawContext.getSize()) / 2.0F)
                : center;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Colors.toArgb(color));
        drawContext.getCanvas().drawCircle(PackedSize.width(position), PackedSize.height(position), radius, paint);
    }
}
