/*
 * Keeps an Android Outline and a clip region in step with a shape, size, layout direction and
 * density. update stores new inputs and marks the state dirty. The next getOutline or
 * clipToOutline call runs updateCache, which asks the shape for an outline and derives offset,
 * outlineSize, cornerRadius and clipPath from it. clipToOutline then chooses among the stored
 * path, a cached rounded-rect path and a plain rect. isInOutline tests a point against the last
 * outline built.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;

public final class OutlineClipper {
    // cache objects
    public PlatformPath cachedPath;
    // calculated from the shape objects
    public DrawPath clipPath;
    /**
     * Set by update whenever an input changes, and cleared by updateCache. While it is false,
     * updateCache keeps every derived field, so a change that bypasses update is not picked up.
     */
    public boolean dirty;
    /**
     * Set by updateCache when the Outline cannot clip by itself. That happens for a non-convex
     * path on API 28 and below, or when canClip reports false.
     */
    public boolean useSoftwareClip;
    /**
     * The path and rect that clipToOutline last built for a simple rounded rect. They are reused
     * while the geometry and radius stay the same.
     */
    public DrawPath cachedRoundRectPath;
    public RoundedRect cachedRoundRect;
    /**
     * Holds the top-left x radius of a simple rounded outline, and 0 after any other rebuild. At
     * 0, clipToOutline skips its rounded-rect branch.
     */
    public float cornerRadius;
    /**
     * True when clipping to bounds or when shadow elevation is above 0. While it is false,
     * getOutline returns null and isInOutline accepts every point.
     */
    public boolean clipEnabled;
    public ShapeOutline outline;
    public DensityProvider density;
    /**
     * Cleared for a non-convex path on API 28 and below. It is set again whenever updateCache
     * builds an outline for an enabled, non-empty area. getOutline returns null while it is false.
     */
    public boolean outlineValid;
    public final Outline androidOutline;
    /**
     * Size the outline is built for. updateCache builds nothing unless both its width and height
     * are above 0.
     */
    public long size;
    public ClipShape shape;
    // view bounds
    public long offset;
    /**
     * Width and height of the last outline's bounds, measured from offset. It is reset to size
     * before each rebuild.
     */
    public long outlineSize;
    public LayoutDir layoutDirection;

    /**
     * Starts with zero size and offset, the default shape, left-to-right, outline alpha 1 and
     * dirty false. Nothing is derived until update records a change.
     */
    public OutlineClipper(DensityProvider density) {
        KtChecks.checkParam(density, "density");
        this.density = density;
        outlineValid = true;
        Outline newOutline = new Outline();
        newOutline.setAlpha(1.0F);
        androidOutline = newOutline;
        long zeroSize = size = PackedSize.ZERO;
        shape = ShapeDefaults.DEFAULT_SHAPE;
        offset = PackedOffset.ZERO;
        outlineSize = zeroSize;
        layoutDirection = LayoutDir.Ltr;
    }

    /**
     * Draws into the mask to clip according to the shape calculations.
     */
    public final void clipToOutline(DrawCanvas canvas) {
        KtChecks.checkParam(canvas, "canvas");
        // updateCache must run first so that clipPath, cornerRadius, offset and outlineSize
        // describe the current outline.
        updateCache();
        DrawPath clipPath = this.clipPath;
        // A path is stored only for a rounded rect that is not simple, and it takes priority over
        // the radius and rect branches.
        if (clipPath != null) {
            canvas.clipPath(clipPath);
            return;
        }
        float radius = this.cornerRadius;
        if (radius > 0.0F) {
            // cache a Path associated with a round rect
            DrawPath roundRectPath = this.cachedRoundRectPath;
            RoundedRect rect = this.cachedRoundRect;
            if (roundRectPath != null) {
                long offset = this.offset;
                long outlineSize = this.outlineSize;
                // The cached path is reused only if the cached rect is simple, starts at offset,
                // spans outlineSize and has the same top-left x radius. With offset (0, 0), size
                // 100 x 50 and radius 8, a cached rect of (0, 0, 100, 50) with radius 8 matches. A
                // width of 120 makes right differ and forces a rebuild.
                if (rect != null && RoundRectUtil.isSimple(rect) && rect.left == PackedOffset.x(offset) && rect.top == PackedOffset.y(offset)) {
                    float right = rect.right;
                    float offsetX = PackedOffset.x(offset);
                    if (right == PackedSize.width(outlineSize) + offsetX) {
                        float bottom = rect.bottom;
                        float offsetY = PackedOffset.y(offset);
                        if (bottom == PackedSize.height(outlineSize) + offsetY && CornerRadii.x(rect.topLeftRadius) == radius) {
                            canvas.clipPath(roundRectPath);
                            return;
                        }
                    }
                }
            }
            float left = PackedOffset.x(this.offset);
            float top = PackedOffset.y(this.offset);
            float offsetX = PackedOffset.x(this.offset);
            float right = PackedSize.width(this.outlineSize) + offsetX;
            float offsetY = PackedOffset.y(this.offset);
            float bottom = PackedSize.height(this.outlineSize) + offsetY;
            float currentRadius = this.cornerRadius;
            long radii = CoroutineResults.packCornerRadius(currentRadius, currentRadius);
            long cornerRadius = CoroutineResults.packCornerRadius(CornerRadii.x(radii), CornerRadii.y(radii));
            RoundedRect newRect = new RoundedRect(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
            // An existing path is reset and refilled rather than replaced, so one path object
            // serves every rebuild.
            if (roundRectPath == null) {
                roundRectPath = GraphicsFactory.newPath();
            } else {
                ((PlatformPath) roundRectPath).reset();
            }
            ((PlatformPath) roundRectPath).addRoundRect(newRect);
            this.cachedRoundRect = newRect;
            this.cachedRoundRectPath = roundRectPath;
            canvas.clipPath(roundRectPath);
            return;
        }
        // With no path and no radius, the clip is the plain rect from offset across outlineSize.
        canvas.clipRect(PackedOffset.x(this.offset), PackedOffset.y(this.offset), PackedOffset.x(this.offset) + PackedSize.width(this.outlineSize), PackedOffset.y(this.offset) + PackedSize.height(this.outlineSize), 1);
    }

    /**
     * Returns the shared Outline object only while clipping is enabled and the outline is valid,
     * and null otherwise.
     */
    public final Outline getOutline() {
        updateCache();
        if (clipEnabled && outlineValid) {
            return androidOutline;
        }
        return null;
    }

    /**
     * With clipping off or no outline built yet, every point counts as inside. Rect outlines use
     * half-open bounds, so for a rect from 0 to 100, x = 0 is inside and x = 100 is not.
     */
    public final boolean isInOutline(long position) {
        if (clipEnabled) {
            ShapeOutline outline = this.outline;
            if (outline != null) {
                float x = PackedOffset.x(position);
                float y = PackedOffset.y(position);
                if (outline instanceof RectOutline) {
                    FloatRect rect = ((RectOutline) outline).rect;
                    if (rect.left <= x && x < rect.right && rect.top <= y && y < rect.bottom) {
                        return true;
                    }
                } else {
                    // Any outline other than these two kinds throws.
                    if (!(outline instanceof RoundedOutline)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    RoundedRect rrect = ((RoundedOutline) outline).roundRect;
                    float left = rrect.left;
                    long topRight = rrect.topRightRadius;
                    long bottomLeft = rrect.bottomLeftRadius;
                    long bottomRight = rrect.bottomRightRadius;
                    float bottom = rrect.bottom;
                    float top = rrect.top;
                    float right = rrect.right;
                    long topLeft = rrect.topLeftRadius;
                    // First compare to the rectangle bounds to avoid the path operation if possible.
                    if (!(x < left) && !(x >= right) && !(y < top) && !(y >= bottom)) {
                        // The corner tests below hold only when opposite radii fit along each
                        // side. If any pair is too large, control drops to the path test further
                        // down.
                        float topLeftX = CornerRadii.x(topLeft);
                        if (CornerRadii.x(topRight) + topLeftX <= rrect.width()) {
                            float bottomLeftX = CornerRadii.x(bottomLeft);
                            if (CornerRadii.x(bottomRight) + bottomLeftX <= rrect.width()) {
                                float topLeftY = CornerRadii.y(topLeft);
                                if (CornerRadii.y(bottomLeft) + topLeftY <= rrect.height()) {
                                    float topRightY = CornerRadii.y(topRight);
                                    if (CornerRadii.y(bottomRight) + topRightY <= rrect.height()) {
                                        float topLeftCenterX = CornerRadii.x(topLeft) + left;
                                        float topLeftCenterY = CornerRadii.y(topLeft) + top;
                                        float topRightCenterX = right - CornerRadii.x(topRight);
                                        float topRightCenterY = CornerRadii.y(topRight) + top;
                                        float bottomRightCenterX = right - CornerRadii.x(bottomRight);
                                        float bottomRightCenterY = bottom - CornerRadii.y(bottomRight);
                                        float bottomLeftCenterY = bottom - CornerRadii.y(bottomLeft);
                                        float bottomLeftCenterX = CornerRadii.x(bottomLeft) + left;
                                        // Each test picks the corner whose center lies past the
                                        // point on both axes. Take a 100 x 50 rect at the origin
                                        // with all radii 10. Point (2, 2) is tested against the
                                        // corner centered at (10, 10). Point (50, 25) matches no
                                        // corner and is inside.
                                        if (x < topLeftCenterX && y < topLeftCenterY) {
                                            return ShapeOutline.isInsideCorner(x, y, rrect.topLeftRadius, topLeftCenterX, topLeftCenterY);
                                        }
                                        if (x < bottomLeftCenterX && y > bottomLeftCenterY) {
                                            return ShapeOutline.isInsideCorner(x, y, rrect.bottomLeftRadius, bottomLeftCenterX, bottomLeftCenterY);
                                        }
                                        if (x > topRightCenterX && y < topRightCenterY) {
                                            return ShapeOutline.isInsideCorner(x, y, rrect.topRightRadius, topRightCenterX, topRightCenterY);
                                        }
                                        if (x > bottomRightCenterX && y > bottomRightCenterY) {
                                            return ShapeOutline.isInsideCorner(x, y, rrect.bottomRightRadius, bottomRightCenterX, bottomRightCenterY);
                                        }
                                        // The region is within the rectangle and not in the corner radii
                                        return true;
                                    }
                                }
                            }
                        }
                        // The corner radii don't fit the sides, so intersect the paths instead.
                        PlatformPath rrectPath = GraphicsFactory.newPath();
                        rrectPath.addRoundRect(rrect);
                        // A tiny non-empty rect around the point, since paths of empty rects are not usable here.
                        float rectLeft = x - 0.005F;
                        float rectTop = y - 0.005F;
                        float rectRight = x + 0.005F;
                        float rectBottom = y + 0.005F;
                        PlatformPath rectPath = GraphicsFactory.newPath();
                        RectF bounds = rectPath.rect;
                        // Each NaN check throws before the bounds are set, so a NaN coordinate
                        // fails here instead of producing a path.
                        if (Float.isNaN(rectLeft)) {
                            throw new IllegalStateException("Rect.left is NaN");
                        }
                        if (Float.isNaN(rectTop)) {
                            throw new IllegalStateException("Rect.top is NaN");
                        }
                        if (Float.isNaN(rectRight)) {
                            throw new IllegalStateException("Rect.right is NaN");
                        }
                        if (Float.isNaN(rectBottom)) {
                            throw new IllegalStateException("Rect.bottom is NaN");
                        }
                        bounds.set(new RectF(rectLeft, rectTop, rectRight, rectBottom));
                        rectPath.path.addRect(bounds, Path.Direction.CCW);
                        PlatformPath result = GraphicsFactory.newPath();
                        // The point counts as inside exactly when op on the rounded-rect path and
                        // the tiny rect path leaves a non-empty result.
                        result.op(rrectPath, rectPath, 1);
                        boolean empty = result.path.isEmpty();
                        result.reset();
                        rectPath.reset();
                        return !empty;
                    }
                }
                // Reached for points outside a rect outline or outside the rounded rect's bounds.
                return false;
            }
        }
        return true;
    }

    /**
     * Sets dirty when the shape, clip enablement, layout direction or density differs, and passes
     * alpha straight to the Outline. The return value reports only a shape change, so a
     * direction-only change returns false but still causes a rebuild.
     */
    public final boolean update(ClipShape shape, float alpha, boolean clipToBounds, float shadowElevation, LayoutDir layoutDirection, DensityProvider density) {
        KtChecks.checkParam(shape, "shape");
        KtChecks.checkParam(layoutDirection, "layoutDirection");
        KtChecks.checkParam(density, "density");
        androidOutline.setAlpha(alpha);
        boolean sameShape = KtChecks.isEqual(this.shape, shape);
        boolean shapeChanged = !sameShape;
        if (!sameShape) {
            this.shape = shape;
            dirty = true;
        }
        boolean newClipEnabled;
        // clipToBounds false with elevation 4 still enables clipping. Elevation 0 or NaN with
        // clipToBounds false disables it, because NaN > 0 is false.
        if (!clipToBounds && !(shadowElevation > 0.0F)) {
            newClipEnabled = false;
        } else {
            newClipEnabled = true;
        }
        if (this.clipEnabled != newClipEnabled) {
            this.clipEnabled = newClipEnabled;
            dirty = true;
        }
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
            dirty = true;
        }
        if (!KtChecks.isEqual(this.density, density)) {
            this.density = density;
            dirty = true;
        }
        return shapeChanged;
    }

    // calculate offset/size/cornerRadius/clipPath (cache)
    public final void updateCache() {
        // Every rebuild first resets offset to zero, outlineSize to size, the radius to 0 and the
        // clip path to null, so values from a previous shape do not carry over.
        if (this.dirty) {
            offset = PackedOffset.ZERO;
            long currentSize = outlineSize = size;
            this.cornerRadius = 0.0F;
            clipPath = null;
            this.dirty = false;
            this.useSoftwareClip = false;
            boolean clipEnabled = this.clipEnabled;
            Outline androidOutline = this.androidOutline;
            // With clipping off or a zero-sized area, the Outline is emptied and the derived
            // fields keep their reset values.
            if (clipEnabled && PackedSize.width(currentSize) > 0.0F && PackedSize.height(size) > 0.0F) {
                this.outlineValid = true;
                ShapeOutline newOutline = shape.createOutline(size, layoutDirection, this.density);
                outline = newOutline;
                // A rect outline needs only offset and outlineSize. cornerRadius stays 0, so
                // clipToOutline takes its plain rect branch.
                if (newOutline instanceof RectOutline) {
                    FloatRect rect = ((RectOutline) newOutline).rect;
                    float left = rect.left;
                    float top = rect.top;
                    offset = KtChecks.packOffset(left, top);
                    outlineSize = PackedSize.pack(rect.getWidth(), rect.getHeight());
                    androidOutline.setRect(CoroutineResults.roundToInt(left), CoroutineResults.roundToInt(top), CoroutineResults.roundToInt(rect.right), CoroutineResults.roundToInt(rect.bottom));
                    return;
                }
                if (newOutline instanceof RoundedOutline) {
                    RoundedRect roundRect = ((RoundedOutline) newOutline).roundRect;
                    float radius = CornerRadii.x(roundRect.topLeftRadius);
                    float left = roundRect.left;
                    float top = roundRect.top;
                    offset = KtChecks.packOffset(left, top);
                    outlineSize = PackedSize.pack(roundRect.width(), roundRect.height());
                    // A simple rounded rect goes to the Outline directly and its radius is stored,
                    // which sends clipToOutline to its rounded-rect branch.
                    if (RoundRectUtil.isSimple(roundRect)) {
                        int roundedLeft = CoroutineResults.roundToInt(left);
                        int roundedTop = CoroutineResults.roundToInt(top);
                        int roundedRight = CoroutineResults.roundToInt(roundRect.right);
                        int roundedBottom = CoroutineResults.roundToInt(roundRect.bottom);
                        this.androidOutline.setRoundRect(roundedLeft, roundedTop, roundedRight, roundedBottom, radius);
                        this.cornerRadius = radius;
                        return;
                    }
                    // Other rounded rects become a path kept in cachedPath and reused across
                    // rebuilds. clipPath then points at it, so clipToOutline clips to that path
                    // directly.
                    PlatformPath path = this.cachedPath;
                    if (path == null) {
                        path = GraphicsFactory.newPath();
                        this.cachedPath = path;
                    }
                    Path androidPath = path.path;
                    path.reset();
                    path.addRoundRect(roundRect);
                    // Up to API 28 only convex paths are set on the outline; otherwise clip in software.
                    if (Build.VERSION.SDK_INT <= 28 && !androidPath.isConvex()) {
                        this.outlineValid = false;
                        androidOutline.setEmpty();
                        this.useSoftwareClip = true;
                    } else {
                        androidOutline.setConvexPath(androidPath);
                        // The convex path is set on the Outline. If the Outline cannot clip to it,
                        // useSoftwareClip is set.
                        this.useSoftwareClip = !androidOutline.canClip();
                    }
                    clipPath = path;
                    return;
                }
            } else {
                androidOutline.setEmpty();
            }
        }
    }
}
