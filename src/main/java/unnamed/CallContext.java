package unnamed;

/** The context a size is resolved in. */
public interface CallContext {
}
