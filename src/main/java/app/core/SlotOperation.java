package app.core;

/**
 * One recorded change to a composition's slot table (Compose's changelist Operation): how many int
 * and object arguments it takes, and what it does when played back.
 */
public abstract class SlotOperation {
    public final int ints;
    public final int objects;

    /** defaultsMask bit 0 leaves ints at 0, bit 1 leaves objects at 0. */
    public SlotOperation(int ints, int objects, int defaultsMask) {
        this.ints = (defaultsMask & 1) != 0 ? 0 : ints;
        this.objects = (defaultsMask & 2) != 0 ? 0 : objects;
    }

    public abstract void reset(OperationArgs args, NodeApplier applier, SlotTableWriter writer,
            RememberTracker rememberTracker, ErrorContext errorContext);
}
