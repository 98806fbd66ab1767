/*
 * A Map wrapper in which each mutating call first runs guard.checkMutable, while reads go straight
 * to delegate. The entrySet, keySet and values views are wrapped with the same guard instead of
 * being returned raw.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class MutabilityCheckedMap implements Map {
    public final LockHolder guard;
    public final Map delegate;
    
    public MutabilityCheckedMap(LockHolder guard, Map map) {
        this.guard = guard;
        this.delegate = map;
    }
    
    @Override
    public final void clear() {
        this.guard.checkMutable();
        this.delegate.clear();
    }
    
    @Override
    public final boolean containsKey(Object key) {
        return this.delegate.containsKey(key);
    }
    
    @Override
    public final boolean containsValue(Object value) {
        return this.delegate.containsValue(value);
    }
    
    @Override
    public final Set entrySet() {
        return new CheckedSet(this.guard, this.delegate.entrySet());
    }
    
    /**
     * equals, hashCode and toString defer to delegate, so this wrapper equals any map with the
     * same entries.
     */
    @Override
    public final boolean equals(Object obj) {
        return this.delegate.equals(obj);
    }
    
    @Override
    public final Object get(Object key) {
        return this.delegate.get(key);
    }
    
    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
    
    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }
    
    @Override
    public final Set keySet() {
        return new CheckedSet(this.guard, this.delegate.keySet());
    }
    
    @Override
    public final Object put(Object key, Object value) {
        this.guard.checkMutable();
        Charset charset = com.explorestack.protobuf.x3.a;
        // getClass() rejects a null key or value with NullPointerException, after the mutability
        // check and before delegate is touched.
        key.getClass();
        value.getClass();
        return this.delegate.put(key, value);
    }
    
    @Override
    public final void putAll(Map map) {
        this.guard.checkMutable();
        // Every entry is checked for nulls before any is copied, so a single null leaves delegate
        // unchanged.
        for (Object key : map.keySet()) {
            Charset charset = com.explorestack.protobuf.x3.a;
            key.getClass();
            map.get(key).getClass();
        }
        this.delegate.putAll(map);
    }
    
    @Override
    public final Object remove(Object key) {
        this.guard.checkMutable();
        return this.delegate.remove(key);
    }
    
    @Override
    public final int size() {
        return this.delegate.size();
    }
    
    @Override
    public final String toString() {
        return this.delegate.toString();
    }
    
    @Override
    public final Collection values() {
        return new LockedCollection(this.guard, this.delegate.values());
    }
}
