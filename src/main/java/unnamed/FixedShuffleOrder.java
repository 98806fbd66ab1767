package unnamed;

/**
 * A shuffle order: b lists the child indices in shuffled order, c gives each child's place in b.
 */
public final class FixedShuffleOrder {
    public final int[] b;
    public final int[] c;

    public FixedShuffleOrder(int[] shuffled) {
        this.b = shuffled;
        this.c = new int[shuffled.length];
        for (int i = 0; i < shuffled.length; i++) {
            this.c[shuffled[i]] = i;
        }
    }
}
