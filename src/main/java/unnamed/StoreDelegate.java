package unnamed;

import kotlin.jvm.functions.Function0;

/** The store that a DelegatingStore hands its calls to. */
public interface StoreDelegate {
    StoreEntry getOrPut(String key, Function0 factory);

    Object get(String key);
}
