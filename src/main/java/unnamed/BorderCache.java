/*
 * Value holder whose equality, hash and string form depend only on borderPath, so two caches with
 * equal paths, or with both paths null, are equal.
 */
package unnamed;

public final class BorderCache {
    public PathHolder borderPath = null;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BorderCache) {
                BorderCache borderCache = (BorderCache)other;
                if (Intrinsics.areEqual(this.borderPath, borderCache.borderPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=null, canvas=null, canvasDrawScope=null, borderPath=" + this.borderPath + ")";
    }

    @Override
    public final int hashCode() {
        PathHolder pathHolder = this.borderPath;
        // A null path hashes to 0, which keeps this in line with equals, where two null paths
        // compare equal.
        return pathHolder == null ? 0 : pathHolder.hashCode();
    }
}
