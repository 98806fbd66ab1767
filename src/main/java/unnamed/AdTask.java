package unnamed;

/** A task of an ad that DispatchRunnable3 runs later. */
public interface AdTask {
    void execute();
}
