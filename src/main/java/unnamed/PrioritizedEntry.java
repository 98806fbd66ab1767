/*
 * Pairs a PriorityTask with an int priority and orders entries by ascending priority using
 * Integer.compare, so a lower number sorts first.
 */
package unnamed;

public final class PrioritizedEntry implements Comparable {

    public final int priority;
    public final PriorityTask task;

    public PrioritizedEntry(int priority, PriorityTask priorityTask) {
        this.priority = priority;
        this.task = priorityTask;
    }

    @Override
    public final int compareTo(Object obj) {
        return Integer.compare(this.priority, ((PrioritizedEntry) obj).priority);
    }
}
