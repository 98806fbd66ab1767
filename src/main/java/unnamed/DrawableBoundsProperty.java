/*
 * An animatable Property that exposes a Drawable's top-left corner as a PointF. set moves the
 * bounds to the rounded point and keeps their width and height, while get reads left and top. Both
 * methods reuse boundsBuffer as scratch space, so it must hold a Rect before either is called.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableBoundsProperty
        extends Property {
  public Rect boundsBuffer;

  public final void set(Object drawable, Object pointF) {
    Drawable target = (Drawable)drawable;
    PointF origin = (PointF)pointF;
    Rect boundsBuffer = this.boundsBuffer;
    target.copyBounds(boundsBuffer);
    // A point at (10.6, 3.2) moves the corner to (11, 3).
    boundsBuffer.offsetTo(Math.round(origin.x), Math.round(origin.y));
    target.setBounds(boundsBuffer);
  }

  public final Object get(Object drawable) {
    Drawable target = (Drawable)drawable;
    Rect boundsBuffer = this.boundsBuffer;
    target.copyBounds(boundsBuffer);
    return new PointF((float)boundsBuffer.left, (float)boundsBuffer.top);
  }

  public DrawableBoundsProperty(Class type, String name) {
    super(type, name);
  }
}
