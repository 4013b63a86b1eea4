/*
 * Each provideValue call invokes the stored no-argument constructor again, so every call yields a
 * new object, and each reflection failure comes out as an unchecked error.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Builds an object with its no-argument constructor (kind 11, Gson's default constructor). */
public final class HelperHolder implements ValueProvider2 {
    public final int kind;
    public final Constructor constructor;

    public HelperHolder(int kind, Constructor constructor) {
        this.kind = kind;
        this.constructor = constructor;
    }

    @Override
    public Object provideValue() {
        try {
            // No arguments are passed, so the stored constructor must take none.
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The exception the constructor itself threw, not the reflection wrapper, becomes the
            // cause.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // An access failure is treated as impossible here, so it surfaces as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
