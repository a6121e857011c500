// Replacement for com.blankj.utilcode.util.ReflectUtils: small working version, called members only.
package com.blankj.utilcode.util;

import java.lang.reflect.Field;

/** Wraps a class or an object; field(name) wraps that field's value. */
public final class ReflectUtils {
    private final Class<?> type;
    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static ReflectUtils reflect(Class<?> clazz) {
        return new ReflectUtils(clazz, clazz);
    }

    /** Wraps the value of the named field, static or of the wrapped object. */
    public ReflectUtils field(String name) {
        try {
            Field field = findField(name);
            field.setAccessible(true);
            Object value = field.get(object instanceof Class ? null : object);
            return new ReflectUtils(value != null ? value.getClass() : field.getType(), value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    private Field findField(String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
