/*
 * Static helpers that each throw an unchecked exception with the given message; none returns
 * normally, including the Void-typed variant.
 */
package app.core;

public abstract class Failures2 {
    public static final Void throwIllegalArgumentVoid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
    public static final void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }
}
