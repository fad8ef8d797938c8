/*
 * Test helpers that reach private state by reflection. get reads a field, searching up the class
 * hierarchy. clearStatic sets a static field to null. Any failure becomes an AssertionError, so
 * the test fails.
 */
package com.torveren.fivelink;

import java.lang.reflect.Field;

/**
 * Reads a private field, for tests that look at what a screen holds, and clears a singleton, as a
 * new process of the app would find it.
 */
public class Fields {

    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) {
        // getDeclaredField sees only one class's own fields, so the loop climbs through the
        // superclasses. A field in a subclass hides a field of the same name above it.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // Unchecked, so a wrong T fails with ClassCastException where the caller assigns
                // the result.
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    public static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // The owner argument is null because the field is static.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
