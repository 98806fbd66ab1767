package com.mibefen.sdk.utils;

import java.lang.reflect.Field;

/** One step of a reflective field path: a field, opened for reading once. */
public class CachedField {
    private final Field field;

    public CachedField(Field field) {
        this.field = field;
        field.setAccessible(true);
    }

    public Object get(Object owner) throws IllegalAccessException {
        return field.get(owner);
    }

    @Override
    public String toString() {
        return field.getName();
    }
}
