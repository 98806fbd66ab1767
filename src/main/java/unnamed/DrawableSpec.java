/*
 * Immutable value that pairs a drawable with a mirrored flag and a padding; equality and hashing
 * both use exactly these three fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableSpec extends DrawableState {
    public final Drawable drawable;
    public final boolean mirrored;
    public final int padding;

    public DrawableSpec(Drawable drawable, boolean mirrored, int padding) {
        this.drawable = drawable;
        this.mirrored = mirrored;
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof DrawableSpec)) {
                DrawableSpec other = (DrawableSpec) obj;
                // Any instance of this type passes the instanceof check. The drawables are
                // compared through Intrinsics.areEqual before the two primitive fields are
                // compared.
                if (Intrinsics.areEqual(this.drawable, other.drawable) && this.mirrored == other.mirrored && this.padding == other.padding) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The drawable is dereferenced directly here, so hashing needs a non-null drawable.
        return Integer.hashCode(this.padding) + SharedUtils.combineHash((this.drawable.hashCode() + 0) * 31, 31, this.mirrored);
    }
}
