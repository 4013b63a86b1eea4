package app.core;

import com.google.android.gms.common.util.BiConsumer;

/**
 * Stand-in for Firebase Remote Config's "active value read" notification (firebase-config is not
 * served): tells one listener the key read and the active config it came from. kind 2: that
 * notification (the only one used).
 */
public final class ValueTask implements Runnable {
    public final BiConsumer listener;
    public final String key;
    public final RawConfig config;

    public ValueTask(BiConsumer listener, String key, RawConfig config, int kind) {
        this.listener = listener;
        this.key = key;
        this.config = config;
    }

    @Override
    public void run() {
        listener.accept(key, config);
    }
}
