// Stand-in for the protobuf Struct of the SDK's repackaged protobuf (com.explorestack.protobuf): a
// map of named values; a builder merges another Struct's fields over its own.
package com.explorestack.protobuf;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Struct {
    private final Map<String, Object> fields;

    private Struct(Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    public Map<String, Object> getFieldsMap() {
        return fields;
    }

    /**
     * Builds a new empty Struct on each call in this stub, unlike protobuf, which returns one
     * shared default instance.
     */
    public static Struct getDefaultInstance() {
        return new Struct(Collections.emptyMap());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder newBuilder(Struct prototype) {
        return new Builder().mergeFrom(prototype);
    }

    public static final class Builder {
        private final Map<String, Object> fields = new LinkedHashMap<>();

        public Builder putFields(String key, Object value) {
            fields.put(key, value);
            return this;
        }

        public Builder mergeFrom(Struct other) {
            fields.putAll(other.fields);
            return this;
        }

        public Struct buildPartial() {
            return new Struct(fields);
        }

        public Struct build() {
            return new Struct(fields);
        }
    }
}
