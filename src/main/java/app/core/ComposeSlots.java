package app.core;

/** Slot constants of the chart's composer. */
public final class ComposeSlots {
    public static final EmptySlot empty = new EmptySlot();

    private ComposeSlots() {
    }
}
