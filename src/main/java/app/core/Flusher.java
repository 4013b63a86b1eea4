package app.core;

/**
 * Something that buffers writes and writes them out on {@link #flush}.
 */
public interface Flusher {
    void flush();
}
