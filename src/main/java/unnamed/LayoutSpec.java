/*
 * Immutable value of four integer bounds and a flags word, compared and hashed by those five
 * fields. A WrappedTarget is attached lazily.
 */
package unnamed;

public final class LayoutSpec
        implements Persistable {

    public static final LayoutSpec DEFAULT;

    static {
        // Shared default with left 0, top 0, right 1, bottom 1 and flags 0.
        DEFAULT = new LayoutSpec(0, 0, 1, 1, 0);
    }
    public final int bottom;
    public final int flags;
    public final int left;
    public WrappedTarget nodeHolder;
    public final int right;
    public final int top;

    public LayoutSpec(int n, int n2, int n3, int n4, int n5) {
        this.left = n;
        this.top = n2;
        this.right = n3;
        this.bottom = n4;
        this.flags = n5;
    }

    /**
     * Creates the holder on the first call and returns the same one afterwards; the holder takes
     * no part in equals or hashCode.
     */
    public final WrappedTarget getHolder() {
        if (this.nodeHolder == null) {
            WrappedTarget nodeHolder2 = new WrappedTarget(this);
            this.nodeHolder = nodeHolder2;
            return nodeHolder2;
        }
        WrappedTarget nodeHolder3 = this.nodeHolder;
        return nodeHolder3;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = true;
        if (this == object) {
            return true;
        }
        // Requires an exact class match, so an object of any other class is never equal.
        if (object == null || LayoutSpec.class != object.getClass()) {
            return false;
        }
        LayoutSpec layoutSpec = (LayoutSpec) object;
        if (this.left != layoutSpec.left || this.top != layoutSpec.top || this.right != layoutSpec.right || this.bottom != layoutSpec.bottom || this.flags != layoutSpec.flags) {
            bl = false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        // Example for DEFAULT (0, 0, 1, 1, 0): 527, then 16337, 506448, 15699889 and finally
        // 486696559.
        return ((((527 + this.left) * 31 + this.top) * 31 + this.right) * 31 + this.bottom) * 31 + this.flags;
    }
}
