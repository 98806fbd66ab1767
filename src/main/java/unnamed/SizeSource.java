package unnamed;

/** Resolves a size. */
public interface SizeSource {
    Object resolveSize(CallContext callContext);
}
