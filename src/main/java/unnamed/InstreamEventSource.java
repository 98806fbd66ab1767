package unnamed;

/** A listener of in-stream values (TaggedEventHandler kind 1 hands them to an InstreamMediaEvent). */
public interface InstreamEventSource {
}
