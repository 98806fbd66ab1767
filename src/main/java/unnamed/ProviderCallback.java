package unnamed;

/** Waits for the provider of a ProviderHolder. */
public interface ProviderCallback {
    void onProvided(ValueProvider provider);
}
