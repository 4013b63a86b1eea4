package app.core;

import java.lang.reflect.Field;
import java.nio.Buffer;

/**
 * Whether this runtime offers sun.misc.Unsafe reads of byte arrays and of direct buffers, found
 * once by reflection when the class loads.
 */
public abstract class UnsafeAccess {
    public static final boolean arrayAccessSupported;
    public static final boolean bufferAccessSupported;

    static {
        Object unsafe = null;
        Class<?> unsafeClass = null;
        try {
            unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = field.get(null);
        } catch (Throwable t) {
            unsafe = null;
        }
        boolean arrays = false;
        boolean buffers = false;
        if (unsafe != null) {
            try {
                unsafeClass.getMethod("arrayBaseOffset", Class.class);
                unsafeClass.getMethod("getByte", Object.class, long.class);
                arrays = true;
            } catch (Throwable t) {
                arrays = false;
            }
            try {
                // Direct buffers are read through their native address.
                Buffer.class.getDeclaredField("address");
                unsafeClass.getMethod("getByte", long.class);
                buffers = true;
            } catch (Throwable t) {
                buffers = false;
            }
        }
        arrayAccessSupported = arrays;
        bufferAccessSupported = buffers;
    }
}
