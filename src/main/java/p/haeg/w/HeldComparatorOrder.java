package p.haeg.w;

import java.util.Comparator;

/** Orders values with the comparator a HeldComparatorOrder.a holds (the DelegatingComparator of kind 5). */
public final class HeldComparatorOrder {
    private HeldComparatorOrder() {
    }

    public static int a(a holder, Object first, Object second) {
        return holder.comparator.compare(first, second);
    }

    /** Holds a comparator. */
    public static final class a {
        public final Comparator comparator;

        public a(Comparator comparator) {
            this.comparator = comparator;
        }
    }
}
