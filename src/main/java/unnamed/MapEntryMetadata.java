package unnamed;

/** The key and value types of a map field's entries. */
public final class MapEntryMetadata {
}
