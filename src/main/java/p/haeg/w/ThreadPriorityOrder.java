package p.haeg.w;

/** Orders threads by priority, highest first (the DelegatingComparator of kind 4). */
public final class ThreadPriorityOrder {
    private ThreadPriorityOrder() {
    }

    public static int a(Thread delegate, Thread first, Thread second) {
        return Integer.compare(second.getPriority(), first.getPriority());
    }
}
