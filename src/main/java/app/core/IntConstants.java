/*
 * Holds a zero constant; the static block also fetches the class loader.
 */
package app.core;

public abstract class IntConstants {
    public static final int zero;

    static {
        zero = 0;
        IntConstants.class.getClassLoader();
    }
}
