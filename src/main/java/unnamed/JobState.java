package unnamed;

/** A job's state, as EmptyJob answers it: its root list, and whether it is cancelled or active. */
public interface JobState {
    Object getRoot();

    boolean isCancelled();

    boolean isActive();
}
