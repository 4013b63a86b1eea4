package app.core;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The threads that trace state has been attached to (weakly held, so finished threads go). */
public final class ThreadHooks {
    private static final Map<Thread, Boolean> attached = Collections.synchronizedMap(new WeakHashMap<>());

    private ThreadHooks() {
    }

    /** Records that thread now has trace state. */
    public static void attach(Thread thread) {
        attached.put(thread, Boolean.TRUE);
    }
}
