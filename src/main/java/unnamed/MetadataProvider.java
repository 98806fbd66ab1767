package unnamed;

/** A listener of metadata values (TaggedEventHandler kind 0 hands them to a MetadataItem). */
public interface MetadataProvider {
}
