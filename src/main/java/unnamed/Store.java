package unnamed;

import kotlin.jvm.functions.Function0;

/** Values by key, made by a factory when first asked for. */
public interface Store {
    StoreEntry getOrPut(String key, Function0 factory);

    boolean canHandle(Object value);

    Object get(String key);
}
