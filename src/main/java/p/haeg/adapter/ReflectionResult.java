/*
 * Holds one object found by a reflective search, together with its path string, its parent, the
 * depth limit and, optionally, the chain of cached fields that reached it. readFieldAt replays a
 * leading part of that chain on a given root object to read a field again. Equality and hashing
 * use only the found object.
 */
package p.haeg.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.utils.CachedField;

import java.util.Objects;

public class ReflectionResult<T> {

    public int maxDeep;
    public String path;
    public Object parent;
    public T object;

    /**
     * Null when the result was built without a field list; readFieldAt then returns null.
     */
    @Nullable
    public CachedFieldList<CachedField> cachedFields;


    public ReflectionResult(T object, String path, @NonNull CachedFieldList<CachedField> cachedFieldList, Object parent, int maxDeep) {
        this(object, path, parent, maxDeep);
        // Wrapped in a new CachedFieldList built from the passed list rather than stored as is.
        this.cachedFields = new CachedFieldList<>(cachedFieldList);
    }

    @Nullable
    public Object readFieldAt(@NonNull Object object, int maxLevel) {
        if (cachedFields == null) {
            return null;
        }
        // maxLevel fields are dropped from the end: with 5 cached fields and maxLevel 2 the read
        // uses slice(0, 3), and a maxLevel above the size gives a negative count and returns null.
        int currentMaxLevel = cachedFields.size() - maxLevel;
        if (currentMaxLevel < 0) {
            return null;
        }
        FieldReadResult readResult = ReflectionUtils.readField(
                ReflectionId.UNCACHEABLE,
                Object.class,
                object,
                "",
                cachedFields.slice(0, currentMaxLevel),
                false
        );
        // A failed read gives null instead of throwing.
        if (!readResult.isSuccess()) {
            return null;
        }
        return readResult.getValue();
    }

    public Object getParent() {
        return parent;
    }

    public String getPath() {
        return path;
    }

    @Nullable
    public CachedFieldList<CachedField> getCachedFields() {
        return cachedFields;
    }

    public T getValue() {
        return object;
    }

    public T getObject() {
        return object;
    }

    @Override
    public boolean equals(Object o) {
        // Two results holding the same object are equal even when their path, parent or depth
        // differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReflectionResult<?> that = (ReflectionResult<?>) o;
        return Objects.equals(object, that.object);
    }

    @Override
    public int hashCode() {
        return Objects.hash(object);
    }



    @Override
    public String toString() {
        return "ReflectionResult{" +
                "max deep=" + maxDeep +
                ",\npath='" + path + '\'' +
                ",\nparent=" + parent +
                ",\nobject=" + object +
                "\n}";
    }


    public ReflectionResult(T object, String path, Object parent, int maxDeep) {
        this.object = object;
        this.path = path;
        this.parent = parent;
        this.maxDeep = maxDeep;
    }

    public ReflectionResult() {
    }
}
