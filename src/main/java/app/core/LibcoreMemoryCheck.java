/*
 * Looks up the libcore.io.Memory and Robolectric classes by name once, when the class loads, and
 * caches the results; isNativeMemoryAvailable is true only when the first is found and the second
 * is not.
 */
package app.core;

// Direct memory access is only used on a real Android runtime, never under Robolectric.
public abstract class LibcoreMemoryCheck {
    public static final Class memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class robolectricClass = null;
        Class libcoreMemoryClass = null;
        // Any Throwable from the lookup leaves the class reference null.
        try {
            libcoreMemoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable t) {}
        memoryClass = libcoreMemoryClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable t) {}
        robolectricPresent = robolectricClass != null;
    }

    public static boolean isNativeMemoryAvailable() {
        return memoryClass != null && !robolectricPresent;
    }
}
