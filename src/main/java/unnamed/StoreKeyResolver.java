package unnamed;

/** Resolves the keys of a DelegatingStore; disposed when the store leaves the composition. */
public interface StoreKeyResolver extends Disposable {
}
