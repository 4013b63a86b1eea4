package app.core;

import java.util.concurrent.Semaphore;

/**
 * A load whose result is handed to {@link #listener} one delivery at a time ({@link #permits}
 * allows one; BackgroundTask 9 delivers it).
 */
public final class LoadRequest {
    public final Semaphore permits = new Semaphore(1);
    public final ResultProvider source;
    public final ResultListener listener;

    public LoadRequest(ResultProvider source, ResultListener listener) {
        this.source = source;
        this.listener = listener;
    }
}
