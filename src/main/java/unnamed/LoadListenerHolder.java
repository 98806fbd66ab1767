package unnamed;

/** A load callback's listener (target) and the ad wrapper it loads (argument). */
public final class LoadListenerHolder {
    public final Object target;
    public final Object argument;

    public LoadListenerHolder(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }
}
