package unnamed;

/** Processes an ad's pending work when DispatchRunnable3 runs it. */
public interface AdTaskRunner {
    void process();
}
