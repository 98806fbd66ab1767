/*
 * Pairs a PriorityTask2 with an int priority and orders items by priority alone, ascending. Lower
 * numbers sort first, and equal priorities compare as 0.
 */
package unnamed;

public final class PrioritizedItem implements Comparable {
    public final PriorityTask2 item;
    public final int priority;

    public PrioritizedItem(int i, PriorityTask2 priorityTask2) {
        this.priority = i;
        this.item = priorityTask2;
    }

    @Override
    public final int compareTo(Object obj) {
        PrioritizedItem prioritizedItem = (PrioritizedItem) obj;
        return Integer.compare(this.priority, prioritizedItem.priority);
    }
}
