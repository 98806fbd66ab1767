package unnamed;

/** Resolves the keys of a DelegatingStore. */
public interface StoreKeyResolver {
}
