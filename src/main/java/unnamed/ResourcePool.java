/*
 * Holds a SizedBuffer built with argument 4; every ResourcePool equals every other and shares one
 * class-based hash code, whatever its buffer holds.
 */
package unnamed;

public final class ResourcePool {

    public final SizedBuffer pool;

    public ResourcePool() {
        int ignored = DefaultConfig.value;
        pool = new SizedBuffer(4);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ResourcePool;
    }

    @Override
    public final int hashCode() {
        return ResourcePool.class.hashCode();
    }
}
