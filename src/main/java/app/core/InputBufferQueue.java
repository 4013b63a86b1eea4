/*
 * Contract for filling, releasing and queueing buffer slots; accepts returns true unless an
 * implementation overrides it.
 */
package app.core;

public interface InputBufferQueue {

    boolean releaseBuffer(FocusModifier focusModifier);
    boolean fill(BufferSlot bufferSlot, FocusModifier focusModifier);
    boolean canReuse(ModifierNode modifierNode);

    int getCapacity();

    void queueInputBuffer(FocusModifier focusModifier, long j, BufferSlot bufferSlot, int i, boolean z);
    default boolean accepts(ModifierNode modifierNode) {
        return true;
    }
}
