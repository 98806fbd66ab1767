package unnamed;

/** Holds one provider, set once; a callback may wait for it. */
public final class ProviderHolder {
    public static final ValueProvider NO_PROVIDER = () -> null;
    public volatile ValueProvider provider = NO_PROVIDER;
    public ProviderCallback pendingCallback;
}
