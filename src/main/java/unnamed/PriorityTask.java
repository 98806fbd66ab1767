package unnamed;

/** Work queued with a priority (PrioritizedEntry). */
public interface PriorityTask {
}
