package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Values registered by id. */
public final class RegistryHolder {
    public final ConcurrentHashMap map = new ConcurrentHashMap();
}
