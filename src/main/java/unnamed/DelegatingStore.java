/*
 * A Store that forwards get and getOrPut to the StoreDelegate held in keyResolver and decides what
 * it can handle through Objects2.canStore.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatingStore implements Store {
    public final StoreKeyResolver delegate;
    public final StoreDelegate keyResolver;

    public DelegatingStore(StoreDelegate storeDelegate, StoreKeyResolver storeKeyResolver) {
        this.delegate = storeKeyResolver;
        this.keyResolver = storeDelegate;
    }

    @Override
    public final StoreEntry getOrPut(String key, Function0 function0) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The key is checked for null before the call, and function0 is passed on unchanged.
        return this.keyResolver.getOrPut(key, function0);
    }

    @Override
    public final boolean canHandle(Object obj) {
        return Objects2.canStore(obj);
    }

    @Override
    public final Object get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.keyResolver.get(key);
    }
}
