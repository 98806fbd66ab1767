package unnamed;

/**
 * A saved-state registry: isStarted follows its owner's lifecycle (LifecycleDispatcher sets it
 * on start and clears it on stop), so state is saved only while started.
 */
public class ViewModelHost {
    public boolean isStarted;
}
