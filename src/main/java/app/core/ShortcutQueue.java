package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Packages waiting for an update. Keys enqueued less than {@link #DELAY_MS} apart are gathered and
 * handed to the consumer together, on the main thread; {@link #clear} drops the keys still waiting.
 */
public final class ShortcutQueue {
    public static final long DELAY_MS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Consumer<Set<PackageKey>> consumer;
    private final LinkedHashSet<PackageKey> pending = new LinkedHashSet<>();
    private final Runnable drain = this::drain;

    public ShortcutQueue(Consumer<Set<PackageKey>> consumer) {
        this.consumer = consumer;
    }

    public void enqueue(Collection<PackageKey> keys) {
        synchronized (pending) {
            pending.addAll(keys);
        }
        handler.removeCallbacks(drain);
        handler.postDelayed(drain, DELAY_MS);
    }

    public void clear() {
        synchronized (pending) {
            pending.clear();
        }
        handler.removeCallbacks(drain);
    }

    private void drain() {
        PackageKeySet batch = new PackageKeySet();
        synchronized (pending) {
            batch.addAll(pending);
            pending.clear();
        }
        if (!batch.isEmpty()) {
            consumer.accept(batch);
        }
    }
}
