package unnamed;

/** Work queued with a priority (PrioritizedItem). */
public interface PriorityTask2 {
}
