package unnamed;

import androidx.core.util.Pools;

/** A pool keeping up to a fixed number of released objects for reuse. */
public final class ObjectPool extends Pools.SimplePool {

    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
