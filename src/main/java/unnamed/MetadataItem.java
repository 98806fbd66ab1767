package unnamed;

/**
 * A listener that CallbackDispatcher3 calls; it keeps the last value it was given, and whether it
 * was ever given 1.
 */
public class MetadataItem implements MetadataProvider {
    public int value;
    public boolean valueOneSeen;
}
