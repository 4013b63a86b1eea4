package app.core;

/**
 * A buffer slot handed to an {@link InputBufferQueue} to fill or queue; no members are called on
 * it.
 */
public interface BufferSlot {
}
