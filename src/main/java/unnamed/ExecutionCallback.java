package unnamed;

/** Hears that a unit of work has run, and whether it must be scheduled again. */
public interface ExecutionCallback {
    void onExecuted(WorkId id, boolean needsReschedule);
}
