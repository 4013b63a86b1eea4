package app.core;

import android.os.Trace;

import java.lang.reflect.Method;

/**
 * Methods looked up once by reflection.
 */
public final class ReflectCache {
    private ReflectCache() {
    }

    /** Trace.isTagEnabled(long), hidden on older releases; null where it can't be found. */
    public static final Method traceMethod = find();

    private static Method find() {
        try {
            return Trace.class.getMethod("isTagEnabled", long.class);
        } catch (Exception e) {
            return null;
        }
    }
}
