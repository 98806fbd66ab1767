/*
 * Immutable value holding a packed color, a packed offset and a blur radius. Equality, hashing and
 * text all go through the packed-value helpers, ColorValues and PackedOffset.
 */
package unnamed;

public final class Shadow {

    public static final Shadow DEFAULT = new Shadow(Colors.fromArgb(4278190080L), PackedOffset.ZERO, 0.0F);
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) other;
        // Colors and offsets compare through their packed helpers and blur by float ==. So two
        // distinct shadows whose radius is NaN are never equal.
        if (!ColorValues.equalsPacked(this.color, shadow.color)) {
            return false;
        }
        if (!PackedOffset.equalsPacked(this.offset, shadow.offset)) {
            return false;
        }
        return this.blurRadius == shadow.blurRadius;
    }

    public final int hashCode() {
        int i = ColorValues.marker;
        int hashCode = Long.hashCode(this.color);
        // The color hash times 31 is combined with the offset by SharedUtils.combineLongHash, and
        // the blur radius hash is added last.
        return Float.hashCode(this.blurRadius) + SharedUtils.combineLongHash(this.offset, hashCode * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        sb.append((Object) ColorValues.describe(this.color));
        sb.append(", offset=");
        sb.append((Object) PackedOffset.describe(this.offset));
        sb.append(", blurRadius=");
        // Formatter.appendTail adds the radius and the closing ')' to finish the text.
        return Formatter.appendTail(sb, this.blurRadius, ')');
    }
}
