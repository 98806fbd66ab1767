package unnamed;

/** One command of a vector path (ReflectiveQuadTo...); flags: 1 a curve, 2 a quadratic one. */
public abstract class VectorPathNode {
    public final int flags;

    public VectorPathNode(int flags) {
        this.flags = flags;
    }
}
