package app.core;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads and writes object fields by their offset, through sun.misc.Unsafe. */
public final class MemoryAccess {
    /** Reads of fields by offset. */
    public static final Accessor accessor = new Accessor(loadUnsafe());

    private MemoryAccess() {
    }

    /** Writes value into the reference field at offset inside obj. */
    public static void putObject(Object obj, long offset, Object value) {
        accessor.unsafe.putObject(obj, offset, value);
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }

    /** Field reads through one Unsafe instance. */
    public static final class Accessor {
        public final Unsafe unsafe;

        Accessor(Unsafe unsafe) {
            this.unsafe = unsafe;
        }

        /** The reference field at offset inside obj. */
        public Object getObject(long offset, Object obj) {
            return this.unsafe.getObject(obj, offset);
        }
    }
}
