/*
 * A draw-with-content lambda that draws the component's content first and then a rounded rect over
 * it. In clip mode the round rect is drawn over the whole area with default placement. Otherwise,
 * a horizontal corner radius below strokeWidth draws the round rect clipped to a rect inset by
 * alpha on every side. Any other radius draws it at the stored offsets, with radii shrunk by
 * strokeWidth and the stored draw style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawWithContentFunction extends LambdaBase implements Function1 {
    public final long cornerRadius;
    public final FillBrush shape;
    public final DrawStyle brush;
    public final float strokeWidth;
    public final long offsetX;
    public final boolean clipToShape;
    public final float alpha;
    public final long offsetY;

    public DrawWithContentFunction(boolean clipToShape, FillBrush shape, long cornerRadius, float strokeWidth, float alpha, long offsetX, long offsetY, DrawStyle brush) {
        super(1);
        this.clipToShape = clipToShape;
        this.shape = shape;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object receiver) {
        ContentScope scope = (ContentScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$onDrawWithContent");
        CanvasScope canvasScope = scope.canvasScope;
        // Content is drawn first, so the shape lies on top of it.
        scope.drawContent();
        boolean clip = this.clipToShape;
        FillBrush fill = this.shape;
        if (clip) {
            DrawUtil.drawRoundRect(scope, fill, 0L, 0L, this.cornerRadius, null, 246);
        } else {
            float radiusX = CornerRadii.x(this.cornerRadius);
            float width = this.strokeWidth;
            // For example, a radius x of 4 with width 8 takes the clipped branch, while a radius
            // of 12 with width 8 draws with radii shrunk by 8.
            if (radiusX < width) {
                float right = PackedSize.width(canvasScope.getSize()) - this.alpha;
                float bottom = PackedSize.height(canvasScope.getSize()) - this.alpha;
                DrawContextState drawContext = canvasScope.drawContext;
                long previousSize = drawContext.getSize();
                // The save and restore bracket the clip so it does not affect later drawing; the
                // draw size saved before is also set back afterwards.
                drawContext.getCanvas().save();
                float inset = this.alpha;
                ((DrawContextState) ((DrawTransformState) drawContext.transform).drawContext).getCanvas().clipRect(inset, inset, right, bottom, 0);
                DrawUtil.drawRoundRect(scope, fill, 0L, 0L, this.cornerRadius, null, 246);
                drawContext.getCanvas().restore();
                drawContext.setSize(previousSize);
            } else {
                long shrunkRadius = Collections2.shrink(this.cornerRadius, width);
                DrawUtil.drawRoundRect(scope, fill, this.offsetX, this.offsetY, shrunkRadius, this.brush, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
