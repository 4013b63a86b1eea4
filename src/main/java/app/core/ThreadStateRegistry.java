package app.core;

import java.util.WeakHashMap;

/**
 * The trace state of every thread that has one ({@link ThreadLocalProvider} type 10 adds each
 * thread's on first use). Keys are weak, so a finished thread's entry goes with the thread; the
 * map is not synchronized, so users lock it.
 */
public final class ThreadStateRegistry {
    public static final WeakHashMap<Thread, ThreadState> states = new WeakHashMap<>();

    private ThreadStateRegistry() {
    }
}
