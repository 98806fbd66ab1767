package unnamed;

/** Owns a helper whose work runs when it is scheduled. */
public final class ScheduledOwner {
    /** The scheduled work. */
    public interface Helper {
        void execute();
    }

    public final Helper helper;

    public ScheduledOwner(Helper helper) {
        this.helper = helper;
    }
}
