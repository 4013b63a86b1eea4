/*
 * Slot operation whose reset rewinds a SlotTableWriter's group, slot and node positions to the
 * start. It ignores every argument except the writer.
 */
package app.core;

public final class ResetOnlyStrategy extends SlotOperation {

    public static final ResetOnlyStrategy EMPTY = new ResetOnlyStrategy(0, 0, 3);

    public ResetOnlyStrategy(int timeout, int workloadCheckmark, int initialCheckmark) {
        super(timeout, workloadCheckmark, initialCheckmark);
    }

    @Override
    public final void reset(OperationArgs parent, NodeApplier event, SlotTableWriter segment, RememberTracker callbacks, ErrorContext handlers) {
        // Reset is allowed only while no insertion is open (insertDepth 0). Otherwise it fails
        // before any field changes.
        if (segment.insertDepth != 0) {
            Failures2.throwIllegalState("Cannot reset when inserting");
        }

        segment.refreshAnchors();
        segment.groupIndex = 0;
        // groupEnd is capacity minus gap length, so a capacity of 16 with a gap of 6 gives 10
        // groups.
        segment.groupEnd = segment.capacity() - segment.gapLength;
        segment.slotIndex = 0;
        segment.slotEnd = 0;
        segment.nodeCount = 0;
    }
}
